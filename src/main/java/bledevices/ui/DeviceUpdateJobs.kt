package bledevices.ui

import kotlinx.coroutines.CoroutineScope
import nl.talririx.features.bledevices.models.enums.UpdateBottomSheetStep
import nl.talririx.managers.ble.BleDeviceUpdater
import versions.isVersionLower
import nl.talririx.features.bledevices.models.data.TalririxDeviceButtonEvent

/**
 * The update sheet's search: a release of the connected device's firmware newer than its own makes an update available
 * (the sheet's "update now"); without one the search ends as the first commit's search coroutine ends it (up to date).
 */
internal class DeviceSearchJob(private val viewModel: DeviceSettingsUpdateViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val info = viewModel.bleDeviceManager.connectedDeviceInfo
        val current = info?.softwareRevision
        val version = info?.version
        val update = if (current != null && version != null) BleDeviceUpdater.getInstance(viewModel.application).getLatestEligibleUpdate(version, current).first else null
        val state = viewModel.state.value.state
        if (current != null && update != null && isVersionLower(current, update.version) && state is SearchingStep && state.step == UpdateBottomSheetStep.SEARCHING) {
            viewModel.state.value = viewModel.state.value.withState(state.copy(progressState = UpdateBottomSheetStep.UPDATE_AVAILABLE))
        } else {
            startUpdateCoroutine(viewModel)
        }
    }
}

/** The firmware update that the update sheet starts for the device of [state]. */
internal class DeviceUpdateJob(
    private val viewModel: DeviceSettingsUpdateViewModel,
    private val state: DeviceSettingsUpdateViewModel.ViewState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = StartUpdateContinuation(viewModel, state)
}

/** The device-event subscriber kept while an update runs (kind 0 takes the events and does nothing with them). */
internal typealias DeviceEventCallback = screenCallback

/** The device-button subscriber kept while an update runs: the buttons do nothing during it. */
internal class DeviceButtonCallback(private val kind: Int) : (TalririxDeviceButtonEvent) -> Unit {
    override fun invoke(event: TalririxDeviceButtonEvent) = Unit
}
