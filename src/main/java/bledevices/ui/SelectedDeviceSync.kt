package bledevices.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import nl.talririx.features.bledevices.models.data.BleDeviceInformation

/** The 20-argument device-settings content of ManageDevicesScreen: one per device version. */
typealias DeviceSettingsContent = ManageDevicesContentLambda

/**
 * Keeps the selected device in step with the pager: each page that becomes current selects its
 * device (the add-device page past the list selects nothing).
 */
internal class SelectedDeviceSync(
    private val pagerState: PagerState,
    private val deviceList: List<BleDeviceInformation>,
    private val onSelectedDeviceChanged: (BleDeviceInformation) -> Unit,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        snapshotFlow { pagerState.currentPage }.collect { page ->
            deviceList.getOrNull(page)?.let(onSelectedDeviceChanged)
        }
    }
}
