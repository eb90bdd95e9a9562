/*
 * Empty class whose only content is a StabilityInferred annotation with parameters set to 1.
 */
package markers;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class NorsavexStabilityMarker {
}
