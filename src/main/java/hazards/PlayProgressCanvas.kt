/*
 * Paints a full ring and a progress arc that grows clockwise from the top as the shared Animatable
 * moves from 0 to 1.
 */
package hazards

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

// Draws the outline ring of the play button and the progress arc on top of it.
class PlayProgressCanvas(
    val highlighted: Boolean,
    val baseColor: Color,
    val progress: Animatable<Float, AnimationVector1D>
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        // The 2.dp stroke width is converted with the scope's density, e.g. 6 px at density 3; the
        // ring is white while highlighted, else the base color.
        scope.drawCircle(
            style = Stroke(with(scope) { 2.dp.toPx() }),
            color = if (highlighted) Color.White else baseColor
        )
        // The sweep is progress times 360, so 0.5 gives a half circle, and -90 degrees starts it
        // at twelve o'clock; reading progress.value during drawing redraws each frame without
        // recomposing.
        scope.drawArc(
            style = Stroke(with(scope) { 2.dp.toPx() }),
            sweepAngle = progress.value * 360f,
            startAngle = -90f,
            useCenter = false,
            color = baseColor
        )
    }
}
