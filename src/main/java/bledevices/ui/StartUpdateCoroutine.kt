/*
 * Resets update progress, waits two seconds, then moves the sheet from a searching step to done,
 * but only if it is still searching.
 */
package bledevices.ui

import bledevices.ui.DeviceSettingsUpdateViewModel.ViewState as DeviceUpdateState
import bledevices.ui.DeviceSettingsUpdateViewModel.UiState as UpdateBottomSheetState
import kotlinx.coroutines.delay
import nl.talririx.features.bledevices.models.enums.UpdateBottomSheetStep

internal suspend fun startUpdateCoroutine(viewModel : DeviceSettingsUpdateBottomSheetViewModel) {
    viewModel.progress.value = 0f
    // delay suspends without blocking and can be cancelled; cancelling the scope during these 2000
    // ms skips the state change.
    delay(2000L)
    val currentState = viewModel.state.value.state
    // State is read after the delay so a change made meanwhile is not overwritten. Only a
    // SearchingStep still at SEARCHING advances, and it keeps its device.
    if(currentState is SearchingStep) {
        if(currentState.step == UpdateBottomSheetStep.SEARCHING) {
            viewModel.state.value =
                UpdateBottomSheetState.withState(
                    viewModel.state.value,
                    DeviceUpdateState.SearchingStep(step = UpdateBottomSheetStep.DONE,
                        device = currentState.device)
                )
        }
    }

}
