/*
 * Empty class whose only content is a Compose StabilityInferred annotation.
 */
package app.stability;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class StabilityMarker {
}
