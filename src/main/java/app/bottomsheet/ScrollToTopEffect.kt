/*
 * Starts a coroutine in the given scope that jumps the lazy grid to its first item without
 * animating.
 */
package app.bottomsheet

import androidx.compose.foundation.lazy.grid.LazyGridState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun ScrollToTopEffect(
    scope: CoroutineScope,
    gridState: LazyGridState
) {
    scope.launch {
        gridState.scrollToItem(0)
    }
}
