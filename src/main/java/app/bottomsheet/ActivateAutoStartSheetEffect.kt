/*
 * Starts the modal sheet's show animation in a launched coroutine, without suspending the caller.
 */
package app.bottomsheet

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun ActivateAutoStartSheetEffect(
    scope: CoroutineScope,
    state: ModalBottomSheetState,
) {
    // show() suspends until the sheet is fully shown.
    scope.launch { state.show() }
}
