/*
 * Suspends while it animates a lazy list back to its first item.
 */
package fuel.ui

import androidx.compose.foundation.lazy.LazyListState

internal suspend fun scrollToTop(listState: LazyListState) {
    listState.animateScrollToItem(index = 0)
}
