/*
 * Draws the wrapped content and then a half-circle stroke over it, rotated by an animated angle,
 * as a function on ContentDrawScope. Because the State value is read during drawing, each change
 * to the angle redraws the arc.
 */
package parking

import androidx.compose.animation.j
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

class SpinnerArcDrawer(
    val angleState: State<Float>,
    val brush: Brush,
    val strokeWidth: Dp,
) : (ContentDrawScope) -> Unit {

    override fun invoke(drawScope: ContentDrawScope) {
        drawScope.drawContent()
        // The arc covers 90° to 270°, which is the left half. Adding 90 means that at an angle of
        // 0 it covers the top half.
        val rotationAngle = angleState.value + 90f
        val center = drawScope.center
        val drawContext = drawScope.drawContext
        val size = drawContext.size
        // Saving the canvas here keeps the rotation from affecting anything drawn later.
        drawContext.canvas.save()
        try {
            drawContext.transform.rotate(rotationAngle, center)
            // The arc fills the whole bounds with no offset, so the stroke is centred on their
            // edge and half its width lies outside them.
            drawScope.drawArc(
                brush = brush,
                startAngle = 90f,
                sweepAngle = 180f,
                useCenter = false,
                style = Stroke(
                    width = with(drawScope) { strokeWidth.toPx() },
                    cap = StrokeCap.Round,
                )
            )
        } finally {
            // Restores the canvas state saved above.
            drawContext.canvas.restore(); drawContext.size = size
        }
    }
}
