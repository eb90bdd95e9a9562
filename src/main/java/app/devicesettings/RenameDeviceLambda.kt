/*
 * Handles saving an edited device name. When a device is selected, it is assigned to the BLE view
 * model's mutable device info and its nickname is set. A non-empty name is then persisted and
 * recorded as a ChangeDeviceNameMetric. An empty name sets the placeholder text instead and is
 * neither persisted nor recorded. In every case it finishes by copying the nickname from the view
 * model's deviceInfo into `$nickname`.
 */
package app.devicesettings

import app.ble.viewmodels.BleDeviceViewModel
import app.ble.viewmodels.ManageDevicesViewModel
import app.dot.metrics.DotMenuMetric
import kotlinx.coroutines.flow.MutableStateFlow
import nl.talririx.features.bledevices.models.data.BleDeviceInformation

class RenameDeviceLambda(
        private val `$this_refreshDeviceInfo`: ManageDevicesViewModel,
        private val `$deviceSettingsReportViewModel`: BleDeviceViewModel,
        private val `$nickname`: MutableStateFlow<String>
) : Function1<
            String, Unit> {
    override fun invoke(it: String) {
        val selectedDevice: BleDeviceInformation? = `$this_refreshDeviceInfo`.selectedDevice.value
        if (selectedDevice != null) {

                val mutableDeviceInfo = `$deviceSettingsReportViewModel`.mutableDeviceInfo
                mutableDeviceInfo.value = selectedDevice
                val context = `$deviceSettingsReportViewModel`.application
                // For example, saving "" shows the placeholder text on the in-memory info, but
                // nothing is written to storage.
                if (it.isEmpty()) {
                    mutableDeviceInfo.value.nickname = mutableDeviceInfo.value.getPlaceholderText(context)
                } else {
                    mutableDeviceInfo.value.nickname = it
                    BleDeviceInformation.persistDeviceInfo(context, mutableDeviceInfo.value)
                    `$deviceSettingsReportViewModel`.deviceStore.record(DotMenuMetric.ChangeDeviceNameMetric)
                }

        }
        // This step runs even when no device is selected, so `$nickname` always ends up matching
        // deviceInfo.
        val current = `$deviceSettingsReportViewModel`.deviceInfo.value
        val nickname = current.nickname

        // A null nickname is stored as an empty string, so the flow never holds null.
        `$nickname`.value = if (nickname != null) nickname else ""
    }
}
