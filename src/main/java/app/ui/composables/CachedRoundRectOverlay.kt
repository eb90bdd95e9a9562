/*
 * Builds a cached draw step that draws the content, then a darkened rounded rectangle over it
 * whose width follows progress.
 */
package app.ui.composables

import androidx.compose.runtime.State
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult

internal class CachedRoundRectOverlay(
    private val cornerRadius : Int,
    private val progress : State<Any?>,
) : (CacheDrawScope) -> DrawResult {
    override operator fun invoke(p1 : CacheDrawScope) : DrawResult {
        // The State passes through unread, so progress is read again on each draw pass.
        return p1.onDrawWithContent(RoundRectOverlayDraw(cornerRadius, progress))
    }
}
