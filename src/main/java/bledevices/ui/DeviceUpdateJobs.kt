package bledevices.ui

import kotlinx.coroutines.CoroutineScope
import nl.talririx.features.bledevices.models.data.TalririxDeviceButtonEvent

/** The search for the device that the update sheet starts when no update can start yet. */
internal class DeviceSearchJob(private val viewModel: DeviceSettingsUpdateViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = startUpdateCoroutine(viewModel)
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
