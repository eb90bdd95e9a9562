/*
 * Empty class that carries only a Compose stability annotation and has no members.
 */
package app.menu.qualalin;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class StabilityMarker {
}
