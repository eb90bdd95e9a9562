/*
 * Scrolls a lazy list back to its first item. invoke launches a coroutine in the given scope
 * because scrollToItem suspends.
 */
package bledevices.ui

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ListScrollToTopContinuation(private val scope: CoroutineScope,
                                  private val listState: LazyListState) {
    operator fun invoke() {
        scope.launch {
            ScrollListToTopAction(listState)()
        }
    }

    class ScrollListToTopAction(private val listState: LazyListState) {
        suspend operator fun invoke() {
            // Index 0 with offset 0 aligns the first item with the top of the list.
            listState.scrollToItem(0, 0)
        }
    }
}
