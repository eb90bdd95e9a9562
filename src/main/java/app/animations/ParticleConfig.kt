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
)
