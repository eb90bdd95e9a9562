/*
 * Hides a modal bottom sheet without suspending the caller: invoke launches a coroutine in the
 * given scope, and that coroutine calls the suspending hide through a private helper.
 */
package app.bottomsheet

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class CustomRouteSheetEffect(
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) {
    operator fun invoke() {
        // The call returns at once, and the hide runs and can be cancelled together with the
        // scope.
        scope.launch { CustomRouteSheetHide(sheetState)() }
    }

    private class CustomRouteSheetHide(private val state: ModalBottomSheetState) {
        suspend operator fun invoke() {
            state.hide()
        }
    }
}
