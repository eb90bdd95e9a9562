/*
 * Empty class marked with StabilityInferred; it holds no fields or methods.
 */
package stability2;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class StabilityHolder {}
