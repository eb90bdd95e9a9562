/*
 * Hosts the device settings flow in its own navigation graph, which starts at the
 * "device_settings" route. The caller supplies every view model, the blue-button flag and a close
 * callback, and all of them are handed unchanged to DeviceSettingsNavGraphBuilder, which builds
 * the graph. Forward and back navigation each use their own transition lambda, cast to the enter
 * or exit type that NavHost expects.
 */
package bledevices.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.ble.viewmodels.BleDeviceViewModel
import app.ble.viewmodels.DeviceSettingsReportViewModel
import app.ble.viewmodels.DeviceSettingsViewModel
import app.ble.viewmodels.FirstViewModel
import app.ble.viewmodels.ManageDevicesViewModel
import app.ui.dialogs.ConfirmationDialogViewModel
import app.ui.dialogs.EditDeviceNameViewModel

/**
 * onClose is not called here; it is only forwarded to the graph builder.
 */
@Composable
public fun deviceSettingsScreen(
    isBlueButton: Boolean,
    warningsViewModel: FirstViewModel,
    manageDevicesViewModel: ManageDevicesViewModel,
    deviceSettingsViewModel: DeviceSettingsViewModel,
    editDeviceViewModel: BleDeviceViewModel,
    editDeviceNameDialogViewModel: EditDeviceNameViewModel,
    deviceSettingsReportViewModel: DeviceSettingsReportViewModel,
    deviceSettingsGalsaFenViewModel: DeviceGalsaFenViewModel,
    deviceSettingsUpdateBottomSheetViewModel: DeviceSettingsUpdateViewModel,
    confirmationDialogViewModel: ConfirmationDialogViewModel,
    onClose: Function0<Unit>,
) {
    // The remembered controller keeps its back stack across recompositions. It is also a builder
    // key, so a new controller rebuilds the graph.
    val navHostController = rememberNavController()
    // The transition lambdas are remembered without keys, so each is created once and kept while
    // this composable stays in the composition.
    NavHost(
        navController = navHostController,
        startDestination = "device_settings",
        enterTransition = remember { { NavTransitionLambda(0)(this) as EnterTransition } },
        exitTransition = remember { { SlideOutLambda(0)(this) as ExitTransition } },
        popEnterTransition = remember { { NavTransition(0)(this) as EnterTransition } },
        popExitTransition = remember { { NavTransitionLambda2(0)(this) as ExitTransition } },
        builder = remember(
            navHostController,
            isBlueButton,
            warningsViewModel,
            manageDevicesViewModel,
            deviceSettingsViewModel,
            editDeviceViewModel,
            editDeviceNameDialogViewModel,
            deviceSettingsReportViewModel,
            deviceSettingsGalsaFenViewModel,
            deviceSettingsUpdateBottomSheetViewModel,
            confirmationDialogViewModel,
            onClose,
        ) {
            // The builder runs again only when a listed key changes, such as a new view model
            // instance or a new onClose lambda. A parameter added here but left out of the key
            // list would keep its old value in the graph.
            DeviceSettingsNavGraphBuilder(
                deviceSettingsGalsaFenViewModel = deviceSettingsGalsaFenViewModel,
                deviceSettingsUpdateBottomSheetViewModel = deviceSettingsUpdateBottomSheetViewModel,
                navController = navHostController,
                deviceSettingsReportViewModel = deviceSettingsReportViewModel,
                deviceSettingsViewModel = deviceSettingsViewModel,
                editDeviceViewModel = editDeviceViewModel,
                manageDevicesViewModel = manageDevicesViewModel,
                warningsViewModel = warningsViewModel,
                onClose = onClose,
                confirmationDialogViewModel = confirmationDialogViewModel,
                editDeviceNameDialogViewModel = editDeviceNameDialogViewModel,
                isBlueButton = isBlueButton
            )
        },
    )
}
