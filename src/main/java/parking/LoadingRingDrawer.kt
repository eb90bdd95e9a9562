package parking

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.unit.Dp

/**
 * The draw step of [ParkingLoadingIcon]: the icon's content, then a ring of [brush] (the sweep
 * that fades in towards white) [strokeWidth] wide, turned by the animated [rotation] in degrees,
 * so the ring's bright end runs round the icon while a session is loading.
 */
class LoadingRingDrawer(
    private val rotation: State<Float>,
    private val brush: Brush,
    private val strokeWidth: Dp,
) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) = with(scope) {
        drawContent()
        rotate(rotation.value) {
            drawCircle(brush, style = Stroke(width = strokeWidth.toPx()))
        }
    }
}
