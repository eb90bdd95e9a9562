/*
 * Adds a nested navigation graph under the route "device_settings" to the given `NavGraphBuilder`.
 * Its destinations are filled in by `DeviceSettingsGraphBuilder`, which receives every dependency
 * this class holds. The start destination depends on how many devices are paired at the moment the
 * graph is built.
 */
package bledevices.ui

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.navigation
import app.ble.viewmodels.BleDeviceViewModel
import app.ble.viewmodels.DeviceSettingsReportViewModel
import app.ble.viewmodels.DeviceSettingsViewModel
import app.ble.viewmodels.ManageDevicesViewModel
import app.ble.viewmodels.FirstViewModel
import app.devicesettings.DeviceSettingsGraphBuilder
import app.ui.dialogs.ConfirmationDialogViewModel
import app.ui.dialogs.EditDeviceNameViewModel

/**
 * The constructor parameters are passed on to `DeviceSettingsGraphBuilder` in the same order they
 * are declared here.
 */
class DeviceSettingsNavGraphBuilder(
    private val deviceSettingsGalsaFenViewModel: DeviceGalsaFenViewModel,
    private val deviceSettingsUpdateBottomSheetViewModel: DeviceSettingsUpdateViewModel,
    private val navController: NavHostController,
    private val deviceSettingsReportViewModel: DeviceSettingsReportViewModel,
    private val deviceSettingsViewModel: DeviceSettingsViewModel,
    private val editDeviceViewModel: BleDeviceViewModel,
    private val manageDevicesViewModel: ManageDevicesViewModel,
    private val warningsViewModel: FirstViewModel,
    private val onClose: () -> Unit,
    private val confirmationDialogViewModel: ConfirmationDialogViewModel,
    private val editDeviceNameDialogViewModel: EditDeviceNameViewModel,
    private val isBlueButton: Boolean,
) : (NavGraphBuilder) -> Unit {
    override fun invoke(builder: NavGraphBuilder) {
        // With more than one paired device the graph starts at "home". With zero or one it starts
        // at onboarding with shouldConnectFirst=true, so two devices lead to "home" and one leads
        // to onboarding. The value is read only when this graph is built, so later pairing changes
        // do not move the start.
        builder.navigation(
            startDestination =
            if (manageDevicesViewModel.pairedDevices.value
                    .size > 1
            ) {
                "home"
            } else {
                "dot_onboarding?shouldConnectFirst=true"
            },
            route = "device_settings",
            builder =
            DeviceSettingsGraphBuilder(
                deviceSettingsGalsaFenViewModel,
                deviceSettingsUpdateBottomSheetViewModel,
                navController,
                deviceSettingsReportViewModel,
                deviceSettingsViewModel,
                editDeviceViewModel,
                manageDevicesViewModel,
                warningsViewModel,
                onClose,
                confirmationDialogViewModel,
                editDeviceNameDialogViewModel,
                isBlueButton,
            ),
        )
    }
}
