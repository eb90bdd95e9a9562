/*
 * Paints a rotating gradient outline and a light overlay for a rounded container. An angle in
 * degrees, read from shared float state on every draw, places a point on a circle of half the
 * diagonal around the centre. That point and its mirror through the centre become the ends of a
 * linear gradient, which is stroked as a 1 dp rounded border under the content. A translucent
 * white rounded fill is then laid over the content.
 */
package app.pricing

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Holds the state object rather than a float, so one instance can be kept while the angle changes
 * and each draw reads the current value.
 */
class BorderGlowDrawer(
    private val colors: List<Color>,
    private val cornerRadius: Dp,
    private val angle: MutableFloatState
) : (ContentDrawScope) -> Unit {

    override fun invoke(scope: ContentDrawScope) = with(scope) {
        val radAngle = angle.floatValue / 180f * PI
        val animatedCosine = cos(radAngle).toFloat()
        val animatedSine = sin(radAngle).toFloat()
        val diagonal = sqrt(size.width.pow(2) + size.height.pow(2))
        val diagonalHalved = diagonal / 2f
        val distanceFromCenterX = animatedCosine * diagonalHalved
        val distanceFromCenterY = animatedSine * diagonalHalved
        val distanceFromCenter = Offset(distanceFromCenterX, distanceFromCenterY)
        // Point on the circle around the centre, clamped to the bounds (y measured from the bottom)
        val glowPoint = center + distanceFromCenter
        val boundedDistanceX = glowPoint.x.coerceAtLeast(0f)
        val boundedDistanceY = glowPoint.y.coerceAtLeast(0f)
        val x = boundedDistanceX.coerceAtMost(size.width)
        // The flip makes a positive sine move the point upward: for a 300×400 area at 90°, the
        // point (150, 450) clamps to y 400, giving (150, 0), so the gradient runs from (150, 400)
        // up to (150, 0).
        val y = size.height - boundedDistanceY.coerceAtMost(size.height)
        val brushStart = Offset(x, y)
        val brushEnd = Offset(size.width, size.height) - brushStart

        val brush = Brush.linearGradient(
            colors = colors,
            start = brushEnd,
            end = brushStart
        )
        val cornerRadiusPx = cornerRadius.toPx()
        drawRoundRect(
            brush = brush,
            cornerRadius = CornerRadius(cornerRadiusPx),
            style = Stroke(width = 1.dp.toPx()),
            blendMode = BlendMode.Softlight
        )
        drawContent()
        drawRoundRect(
            color = Color(0x20FFFFFF),
            cornerRadius = CornerRadius(cornerRadiusPx),
        )
    }
}
