/*
 * Scrolls the given state to its end, because Integer.MAX_VALUE is clamped to the maximum scroll
 * offset. It must be called from a coroutine.
 */
package composables.settings.sound

import androidx.compose.foundation.ScrollState

internal class ScrollToEndAction(private val scrollState: ScrollState) {
    suspend operator fun invoke() {
        scrollState.scrollTo(Integer.MAX_VALUE)
    }
}
