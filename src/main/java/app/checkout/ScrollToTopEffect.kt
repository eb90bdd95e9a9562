/*
 * Scrolls a lazy list back to its first item with animation.
 */
package app.checkout

import androidx.compose.foundation.lazy.LazyListState

class ScrollToTopEffect(
    private val listState: LazyListState,
) {
    suspend fun run() {
        listState.animateScrollToItem(0)
    }
}
