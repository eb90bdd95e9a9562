/*
 * Hides a modal bottom sheet from plain code: invoke starts a coroutine in the given scope, and
 * that coroutine runs the suspending hide through a private helper.
 */
package app.bottomsheet

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class UserPinSheetEffect(
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) {
    operator fun invoke() {
        // Returns without waiting, and the hide is cancelled if the scope is cancelled.
        scope.launch { UserPinSheetHide(sheetState)() }
    }

    private class UserPinSheetHide(private val state: ModalBottomSheetState) {
        suspend operator fun invoke() {
            state.hide()
        }
    }
}
