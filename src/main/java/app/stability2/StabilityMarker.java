/*
 * An empty class marked by the Compose compiler as having stable parameters.
 */
package app.stability2;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class StabilityMarker {
}
