/*
 * Opens the device-name editor. It switches the edit dialog's state to Editing, prefills it with
 * the selected device's nickname and installs a RenameDeviceLambda as the save callback, so saving
 * goes through that rename path.
 */
package app.devicesettings

import app.ble.viewmodels.BleDeviceViewModel
import app.ble.viewmodels.ManageDevicesViewModel
import app.ui.dialogs.EditDeviceNameViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class NicknameInitAction(
        private val `$editNameVM`: EditDeviceNameViewModel,
        private val `$manageDevicesViewModel`: ManageDevicesViewModel,
        private val `$deviceSettingsReportViewModel`: BleDeviceViewModel,
        private val `$nickname`: MutableStateFlow<String>
) : Function0<Unit> {
    override fun invoke() {

        // The field starts empty when no device is selected or the selected device has no
        // nickname.
        val nickname = `$manageDevicesViewModel`.selectedDevice.value?.nickname ?: ""
        val renameDevice = RenameDeviceLambda(`$manageDevicesViewModel`, `$deviceSettingsReportViewModel`, `$nickname`)
        val dialogState = `$editNameVM`.dialogState
        // copy keeps every other dialog field unchanged, and the single assignment publishes one
        // new state to observers.
        dialogState.value = dialogState.value.copy(
                state = EditDeviceNameViewModel.DeviceState.Editing,
                deviceName = nickname,
                onSaveCallback = renameDevice
        )
    }
}
