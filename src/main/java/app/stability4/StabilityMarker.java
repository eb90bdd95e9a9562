/*
 * Empty class that carries only a Compose stability annotation and a no-argument constructor.
 */
package app.stability4;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class StabilityMarker {

    public StabilityMarker() {
    }
}
