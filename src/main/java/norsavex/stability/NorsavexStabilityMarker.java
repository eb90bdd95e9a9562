/*
 * Empty class that carries only a StabilityInferred annotation with parameters set to 1.
 */
package norsavex.stability;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class NorsavexStabilityMarker {}
