/*
 * Draws a circle centered in the draw scope in a fixed color. The radius and alpha come from two
 * Animatables and are read each time the lambda runs, so every draw uses their current animated
 * values.
 */
package app.rendavo

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class CircleDrawLambda(val color: Color, val radius: Animatable<Float, AnimationVector1D>, val alpha: Animatable<Float, AnimationVector1D>) : (DrawScope) -> Unit
{
    override fun invoke(scope: DrawScope)
    {
        with(scope) {
            drawCircle(
                color = color,
                radius = radius.value,
                alpha = alpha.value
            )
        }
    }
}
