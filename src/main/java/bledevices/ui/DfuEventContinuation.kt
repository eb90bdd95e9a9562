package bledevices.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import nl.talririx.features.bledevices.models.enums.UpdateBottomSheetStep

/**
 * The scope argument is not used.
 */
class DfuEventContinuation(
    private val deviceSettingsUpdateViewModel: DeviceSettingsUpdateViewModel,
    private val event: DeviceSettingsUpdateViewModel.ViewState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Waits a second before switching the update sheet to its final step
        val mutableStateFlow = deviceSettingsUpdateViewModel.mutableStateFlow
        val stateBeforeDelay = mutableStateFlow.value
        delay(1000L)
        // Keeps the device from the current Show state and changes only the step to DONE.
        val showReportSent = DeviceSettingsUpdateViewModel.ViewState.Show(
            (event as DeviceSettingsUpdateViewModel.ViewState.Show).device,
            UpdateBottomSheetStep.DONE,
        )
        // Publishes DONE only if the state was not changed during the delay.
        mutableStateFlow.compareAndSet(
            stateBeforeDelay,
            DeviceSettingsUpdateViewModel.UiState.withState(stateBeforeDelay, showReportSent),
        )
        // Released only after the DONE state has been published.
        deviceSettingsUpdateViewModel.repository.dfuClient.release()
    }
}
