/*
 * Each view model is fetched from the activity's own store, so this screen gets the same instances
 * as any other code that asks the activity for them. The theme wraps the update sheet, which wraps
 * the settings screen, and the two dialogs come after the sheet inside the same theme so they are
 * drawn above it. The screen is also handed the activity's finish.
 */
package ble.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ble.viewmodels.BleDeviceViewModel
import app.ble.viewmodels.DeviceSettingsReportViewModel
import app.ble.viewmodels.DeviceSettingsViewModel
import app.ble.viewmodels.FirstViewModel
import app.ble.viewmodels.ManageDevicesViewModel
import app.ui.dialogs.ConfirmationDialog
import app.ui.dialogs.ConfirmationDialogViewModel
import app.ui.dialogs.EditDeviceNameDialog
import app.ui.dialogs.EditDeviceNameViewModel
import bledevices.ui.DeviceGalsaFenViewModel
import bledevices.ui.DeviceSettingsUpdateBottomSheet
import bledevices.ui.DeviceSettingsUpdateViewModel
import bledevices.ui.deviceSettingsScreen
import nl.talririx.features.bledevices.views.activities.DeviceActivity
import theme3.FMXTheme

/**
 * DeviceActivity's screen: the device settings graph under the firmware-update sheet, in the
 * device settings' theme. The view models are the activity's own (its view-model store).
 * [dotEnabled] is the DOT's blue-button flag the activity was started with.
 */
@Composable
fun DeviceActivityContent(activity: DeviceActivity, dotEnabled: Boolean) {
    val warningsViewModel: FirstViewModel = viewModel(viewModelStoreOwner = activity)
    val manageDevicesViewModel: ManageDevicesViewModel = viewModel(viewModelStoreOwner = activity)
    val deviceSettingsViewModel: DeviceSettingsViewModel = viewModel(viewModelStoreOwner = activity)
    val bleDeviceViewModel: BleDeviceViewModel = viewModel(viewModelStoreOwner = activity)
    val editDeviceNameViewModel: EditDeviceNameViewModel = viewModel(viewModelStoreOwner = activity)
    // This one instance is passed to the settings screen and is also the model of the
    // ConfirmationDialog below, so what the screen puts into it is what that dialog shows.
    val confirmationDialogViewModel: ConfirmationDialogViewModel = viewModel(viewModelStoreOwner = activity)
    val reportViewModel: DeviceSettingsReportViewModel = viewModel(viewModelStoreOwner = activity)
    val galsaFenViewModel: DeviceGalsaFenViewModel = viewModel(viewModelStoreOwner = activity)
    val updateViewModel: DeviceSettingsUpdateViewModel = viewModel(viewModelStoreOwner = activity)

    // isDarkTheme from the device settings model picks the light or dark palette for the sheet,
    // the screen and both dialogs.
    FMXTheme(deviceSettingsViewModel.isDarkTheme) {
        DeviceSettingsUpdateBottomSheet(
            modifier = Modifier,
            deviceSettingsUpdateBottomSheetViewModel = updateViewModel,
        ) {
            // The arguments are passed by position, so their order has to follow
            // deviceSettingsScreen's parameter list.
            deviceSettingsScreen(
                dotEnabled,
                warningsViewModel,
                manageDevicesViewModel,
                deviceSettingsViewModel,
                bleDeviceViewModel,
                editDeviceNameViewModel,
                reportViewModel,
                galsaFenViewModel,
                updateViewModel,
                confirmationDialogViewModel,
                activity::finish,
            )
        }
        // Each dialog shows or hides from its own model's state, the same models the settings
        // screen receives.
        EditDeviceNameDialog(editDeviceNameDialogViewModel = editDeviceNameViewModel)
        ConfirmationDialog(confirmationDialogViewModel = confirmationDialogViewModel)
    }
}
