/*
 * Launches a scroll of the lazy grid to its first item in the given scope, so callers need not
 * suspend.
 */
package app.bottomsheet

import androidx.compose.foundation.lazy.grid.LazyGridState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AppIconSheetScrollEffect(private val scope: CoroutineScope, private val gridState: LazyGridState) {
    fun scroll() {
        scope.launch { gridState.scrollToItem(0) }
    }

}
