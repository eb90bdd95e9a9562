/*
 * Hides the modal sheet from a coroutine launched in the given scope.
 */
package app.bottomsheet

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CountryPickerSheetEffect(
    scope: CoroutineScope,
    state: ModalBottomSheetState,
) {
    // The call returns before hide() finishes.
    scope.launch { state.hide() }
}
