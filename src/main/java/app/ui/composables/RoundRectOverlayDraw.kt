package app.ui.composables

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

internal class RoundRectOverlayDraw constructor(
    private val cornerRadius : Int,
    private val progress : State<Any?>
) : (ContentDrawScope) -> Unit {
    override operator fun invoke(draw : ContentDrawScope) {
        val contentSize = draw.size
        // progress must hold a Number or the cast throws. For example, 0.5 on 200px-wide content
        // covers the left 100px.
        val contentProgress = (progress.value as Number).toFloat()
        // Content is drawn before the overlay, so the overlay lands on top of it.
        draw.drawContent()
        // Darkens the part of the content covered by the current progress
        draw.drawRoundRect(
            color = Color.Black,
            size = Size(contentSize.width * contentProgress, contentSize.height),
            alpha = 0.33f,
            cornerRadius = CornerRadius(cornerRadius.toFloat(), cornerRadius.toFloat())
        )
    }
}
