/*
 * Resets the sheet's progress to zero, waits one second and then asks the device manager for a
 * manually triggered update. The update-started callback is handed to SwitchedConsumer kind 0
 * together with the view model and view state.
 */
package bledevices.ui

import kotlinx.coroutines.delay

suspend fun StartUpdateContinuation(
    viewModel: DeviceSettingsUpdateBottomSheetViewModel,
    update: DeviceSettingsUpdateViewModel.ViewState
) {
    viewModel.progress.value = 0.0f
    // Cancelling the calling coroutine during this delay means the update is never requested.
    delay(timeMillis = 1000L)
    viewModel.bleDeviceManager.updateCurrentConnectedDevice(
        manuallyTriggered = true,
        updateStarted = {
            SwitchedConsumer(0, viewModel, update).invoke(it)
        }
    )
}
