/*
 * An empty final class with no members, annotated only for Compose stability inference.
 */
package map;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class ModeSwitchMap {
}
