/*
 * Empty class whose only content is a Compose stability annotation.
 */
package compose.stability;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class StabilityMarker {
}
