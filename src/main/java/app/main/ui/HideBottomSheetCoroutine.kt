/*
 * Suspend block to launch on a scope; it hides the given sheet and returns when the hide animation
 * finishes.
 */
package app.main.ui

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

class HideBottomSheetCoroutine(private val sheetState: SheetState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.hide()
    }
}
