package bledevices.ui

import kotlinx.coroutines.delay

suspend fun StartUpdateContinuation(
    viewModel: DeviceSettingsUpdateBottomSheetViewModel,
    update: DeviceSettingsUpdateBottomSheetViewModel.DeviceUpdateState
) {
    // Progress is reset before the one-second pause. OTA starts only from onSuccess, after the
    // device is marked as updating.
    viewModel.progress.value = 0.0f
    delay(timeMillis = 1000L)
    viewModel.bleDeviceManager.updateCurrentConnectedDevice(
        isUpdating = true,
        onSuccess = {
            viewModel.startOtaService(update)
        }
    )
}
