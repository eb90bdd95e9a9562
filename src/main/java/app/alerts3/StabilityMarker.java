/*
 * An empty class with no members that carries only a Compose stability annotation.
 */
package app.alerts3;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class StabilityMarker {
}
