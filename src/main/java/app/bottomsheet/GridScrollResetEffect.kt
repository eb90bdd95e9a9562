/*
 * Invoking launches a coroutine in the given scope that jumps the grid to its first item at zero
 * offset, without animation. invoke returns without waiting for the scroll.
 */
package app.bottomsheet

import androidx.compose.foundation.lazy.grid.LazyGridState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class GridScrollResetEffect(
    private val scope: CoroutineScope,
    private val gridState: LazyGridState
) {
    operator fun invoke() {
        scope.launch { ScrollToFirstItem(gridState).invoke() }
    }

    class ScrollToFirstItem(
        private val gridState: LazyGridState
    ) {
        suspend operator fun invoke() {
            gridState.scrollToItem(0, 0)
        }
    }
}
