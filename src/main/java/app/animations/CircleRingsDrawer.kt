/*
 * Draws count+1 particles as circles. Each is rotated about the canvas centre by its angle, then
 * pushed outward by its own radius and sideways by its own drift. The outward push scales with
 * animationValue1.y and the drift with animationValue2.y, and the colour fades as
 * animationValue1.y rises. Any per-index list shorter than the loop falls back to a shared
 * default.
 */
package app.animations

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.rotate

class CircleRingsDrawer(
    private val count:MutableIntState,
    private val offsets: MutableState<List<Float>>,
    private val animationValue1: Offset,
    private val r: Float,
    private val animationValue2: Offset,
    private val scaleAndTranslation: MutableState<List<Offset>>,
    private val colorAnimatable: Animatable<Color, AnimationVector4D>,
    private val ringRadius: Float,
    private val particleLengths: MutableState<List<Float>>
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        // The range is inclusive, so a count of 4 draws indices 0 through 4.
        for (index in (0 .. count.intValue)) {
            val angle = if (index >= 0 && index < offsets.value.size) {
                offsets.value[index]
            } else {
                // This is the evenly spaced fallback: with count 4, index 2 gives 2/4*360 = 180
                // degrees.
                index.toFloat() / count.intValue * 360f
            }

            val center = drawScope.center

            drawScope.rotate(angle, center) {
                val ra = scaleAndTranslation.value.getOrNull(index)?.x ?: r
                val x = ra * animationValue1.y
                val y = (scaleAndTranslation.value.getOrNull(index)?.y ?: 0f) * animationValue2.y

                drawScope.drawContext.transform.translate(x, y)
                val action = colorAnimatable.value.copy(alpha = 1 - animationValue1.y)
                drawScope.drawCircle(
                    color = action,
                    radius = particleLengths.value.getOrNull(index) ?: ringRadius
                )
                // Undoes the translation so the next particle starts from an unshifted transform.
                drawScope.drawContext.transform.translate(-x, -y)

            }
        }
    }
}
