/*
 * Holds one raw LinkedHashMap, which iterates in insertion order, starting empty.
 */
package image;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.LinkedHashMap;

@StabilityInferred(
   parameters = 0
)
public final class LayoutCache {
   public final LinkedHashMap entries = new LinkedHashMap<>();

}
