/*
 * Draws the content, then masks it with the brush, so the brush's alpha sets how visible each part
 * of the content stays.
 */
package app.ui2

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

class DstInBrushOverlay(val brush: Brush) : (ContentDrawScope) -> Unit {
    override operator fun invoke(scope: ContentDrawScope) {
        // The content must be drawn first: DstIn keeps the existing pixels only where the brush is
        // opaque, so a gradient from opaque to transparent fades the content out.
        scope.drawContent()
        scope.drawRect(brush = brush, blendMode = BlendMode.DstIn)
    }
}
