/*
 * Dismisses the modal sheet by launching hide() in the given scope.
 */
package app.bottomsheet

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun DismissAutoStartSheetEffect(
    scope: CoroutineScope,
    state: ModalBottomSheetState,
) {
    // The caller is not suspended.
    scope.launch { state.hide() }
}
