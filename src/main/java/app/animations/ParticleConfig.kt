package app.animations

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * size defaults to 3 dp. Both variance ranges are close around 1.
 */
data class ParticleConfig(
    val size: Dp = 3.dp,
    val sizeVariance: ClosedFloatingPointRange<Float> = 0.95f..1.2f,
    val count: Int = 20,
    val angleVariance: ClosedFloatingPointRange<Float> = 0.95f..1.05f
) {
    /** The number of particle rings, as the pop effect reads [count]. */
    val ringCount: Int get() = count

    /** The spread of each ring's angle, as the pop effect reads [angleVariance]. */
    val angleFactorRange: ClosedFloatingPointRange<Float> get() = angleVariance

    /** A particle's radius, as the pop effect reads [size]. */
    val radius: Float get() = size.value

    /** The spread of a particle's length, as the pop effect reads [sizeVariance]. */
    val lengthRange: ClosedFloatingPointRange<Float> get() = sizeVariance
}
