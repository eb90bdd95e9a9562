/*
 * Removes a paired device. It unpairs the device by MAC address through the BLE manager, refreshes
 * the managed device list and launches a scroll of the pager back to the first page. It then hides
 * the confirmation dialog and posts RemoveDeviceMetric.
 */
package app.devicesettings

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State
import app.ble.viewmodels.DeviceSettingsViewModel
import app.ble.viewmodels.ManageDevicesViewModel
import app.dot.metrics.DotMenuMetric
import app.ui.dialogs.ConfirmationDialogViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import nl.talririx.features.bledevices.models.data.BleDeviceInformation
import nl.talririx.managers.ble.BleDeviceManager

class UnpairDeviceAction(
        private val `$viewModel`: DeviceSettingsViewModel,
        private val `$device`: BleDeviceInformation,
        private val `$manageDevicesViewModel`: ManageDevicesViewModel,
        private val `$scope`: CoroutineScope,
        private val `$onboardingNavigator`: ConfirmationDialogViewModel,
        private val `$pagerState`: PagerState,
        private val `$currentPage`: MutableStateFlow<Int>,
        private val `$devices`: State<List<BleDeviceInformation>>
) : Function0<Unit> {
    override fun invoke() {
        val context = `$viewModel`.application
        val deviceManager = BleDeviceManager.getInstance(context)
        deviceManager.unPairDevice(`$device`.macAddress)
        // refreshDevices is called before the scroll coroutine is launched.
        `$manageDevicesViewModel`.refreshDevices()
        // The scroll runs in a launched coroutine, so invoke returns at once, and the dialog is
        // hidden and the metric posted without waiting for the animation.
        `$scope`.launch {
            // scrollToDevice always targets page 0 and resets `$currentPage` to 0 afterwards. For
            // example, removing the device shown on page 2 returns the pager to page 0.
            scrollToDevice(
                    `$pagerState`,
                    `$currentPage`,
                    `$devices`
            )
        }
        `$onboardingNavigator`.hideDialog()
        `$viewModel`.postEvent(DotMenuMetric.RemoveDeviceMetric)
    }
}
