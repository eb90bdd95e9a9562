/*
 * Empty class carrying only a StabilityInferred annotation with parameters set to 1.
 */
package stability;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class StabilityMarker {
}
