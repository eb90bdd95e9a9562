package app.callout

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

/** Where the balloon's pointer sits. */
enum class TriangleAlignment { BottomCenter }

/** How the pointer is drawn: a full triangle joined to the balloon's edge. */
enum class TriangleShape { FullTriangle }

/** The balloon's geometry: its corner radius, pointer place, shape and size, and its least width. */
@Immutable
data class CalloutInfo(
    val cornerRadius: Dp,
    val balloonAlignment: TriangleAlignment,
    val shape: TriangleShape,
    val minimumBalloonWidth: Dp,
    val triangleWidth: Dp,
    val triangleHeight: Dp,
)

/** The balloon's outline width and colour and its fill colour. */
@Immutable
data class CalloutColors(
    val strokeWidth: Dp,
    val strokeColor: Color,
    val fillColor: Color,
)

@Composable
fun rememberCalloutInfo(
    cornerRadius: Dp,
    balloonAlignment: TriangleAlignment,
    shape: TriangleShape,
    minimumBalloonWidth: Dp,
    triangleWidth: Dp,
    triangleHeight: Dp,
): CalloutInfo = remember(cornerRadius, balloonAlignment, shape, minimumBalloonWidth, triangleWidth, triangleHeight) {
    CalloutInfo(cornerRadius, balloonAlignment, shape, minimumBalloonWidth, triangleWidth, triangleHeight)
}

/**
 * Draws a balloon behind the content with its pointer below it, and keeps the content clear of the
 * pointer. The balloon is filled with the colours' fill colour ([drawableColor] without colours) and
 * outlined with their stroke.
 */
fun Modifier.callout(callout: CalloutInfo, drawableColor: Color, calloutColors: CalloutColors? = null): Modifier =
    this.widthIn(min = callout.minimumBalloonWidth)
        .drawBehind {
            val pointerHeight = callout.triangleHeight.toPx()
            val pointerHalfWidth = callout.triangleWidth.toPx() / 2f
            val radius = callout.cornerRadius.toPx()
            val bodyBottom = size.height - pointerHeight
            val centerX = size.width / 2f
            val path = Path().apply {
                addRoundRect(RoundRect(0f, 0f, size.width, bodyBottom, CornerRadius(radius, radius)))
                moveTo(centerX - pointerHalfWidth, bodyBottom)
                lineTo(centerX, size.height)
                lineTo(centerX + pointerHalfWidth, bodyBottom)
                close()
            }
            drawPath(path, calloutColors?.fillColor ?: drawableColor, style = Fill)
            if (calloutColors != null && calloutColors.strokeWidth.toPx() > 0f) {
                drawPath(path, calloutColors.strokeColor, style = Stroke(width = calloutColors.strokeWidth.toPx()))
            }
        }
        .padding(bottom = callout.triangleHeight)

/**
 * The balloon under the names the "recommended" bubble uses: [shape] is the corner radius,
 * [triangleSize] the pointer's width; it has no least width.
 */
@Composable
fun rememberCallout(
    shape: Dp,
    triangleAlignment: TriangleAlignment,
    triangleShape: TriangleShape,
    triangleSize: Dp,
    triangleHeight: Dp,
): CalloutInfo = rememberCalloutInfo(shape, triangleAlignment, triangleShape, Dp(0f), triangleSize, triangleHeight)

/** Draws the balloon [callout] in [color] behind the content, as [callout] does. */
fun Modifier.calloutBackground(callout: CalloutInfo, color: Color): Modifier = this.callout(callout = callout, drawableColor = color)
