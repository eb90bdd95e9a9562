/*
 * Draws an accent-coloured disc and a delayed white hard-light disc. Both expand quickly to half
 * the smaller canvas side while fading out together.
 */
package app.animations

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import kotlin.math.pow

class PulseCircleDrawer(
    private val colorAnimatable: Animatable<Color, AnimationVector4D>,
    private val progress: State<Float>
) : (DrawScope) -> Unit{

    override fun invoke(drawScope: DrawScope) {
        // t1 reaches 1 at progress 2/3; t3 lags by 0.15 and reaches 1 near 0.82.
        val t1 = (progress.value * 1.5f).coerceIn(0f, 1f)

        val t3 = ((progress.value - 0.15f * 1f) * 1.5f).coerceIn(0f, 1f)
        // Alpha stays near 1 (about 0.995 at t1 = 0) until t1 nears 1, then drops to 0.
        val alpha = (1f - 1.3f.pow((1 - t1) * -20f)).coerceIn(0f, 1f)
        // This is ease-out growth: t1 = 0.5 already gives 1 - 2^-7, about 0.99.
        val s1 = 1f - (2f.pow(t1 * -14f))

        drawScope.drawCircle(
            color = colorAnimatable.value,
            radius = s1 * (drawScope.size.minDimension / 2f),
            alpha = alpha
        )
        val s3 = 1f - (2f.pow(t3 * -14f))
        drawScope.drawCircle(
            color = Color.White,
            radius = s3 * (drawScope.size.minDimension / 2f),
            alpha = alpha,
            blendMode = BlendMode.Hardlight
        )

    }
}
