/*
 * Hides the modal bottom sheet and, if the show flag is still true, sets the settings view model's
 * event to ResetEvent.
 */
package app.bottomsheet

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.settings.extra.SettingsViewModel

class SettingsMapStyleDismissEffect(private val scope: CoroutineScope, private val viewModel: SettingsViewModel, private val sheetState: ModalBottomSheetState, private val showSheet: MutableState<Boolean>){
    fun dismiss() {
        // The hide is launched, not awaited, so the flag check below runs before the hide has
        // finished.
        scope.launch { sheetState.hide() }
        if (showSheet.value) {
            viewModel.uiState.value = viewModel.uiState.value.copy(
                event = SettingsViewModel.SettingsEvent.ResetEvent
            )
        }
    }

}
