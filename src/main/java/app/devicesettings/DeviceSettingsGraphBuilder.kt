/*
 * Registers two Compose navigation destinations: a "home" route that shows DeviceSettingsScreen
 * and a "dot_onboarding" route that shows DotOnboardingScreen. The class implements
 * Function1<NavGraphBuilder, Unit>, which fits where a NavGraphBuilder.() -> Unit builder block is
 * expected, so invoke runs once when the graph is built. Every view model, the NavHostController,
 * the navigate callback and the flag are captured at construction, and both destinations share
 * those same instances. The onboarding route pattern must match the string that navigateOnboarding
 * builds, or navigating to it finds no destination.
 */
package app.devicesettings

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.ble.viewmodels.BleDeviceViewModel
import app.ble.viewmodels.DeviceSettingsReportViewModel
import app.ble.viewmodels.DeviceSettingsViewModel
import app.ble.viewmodels.FirstViewModel
import app.ble.viewmodels.ManageDevicesViewModel
import app.ui.dialogs.ConfirmationDialogViewModel
import app.ui.dialogs.EditDeviceNameViewModel
import bledevices.ui.DeviceGalsaFenViewModel
import bledevices.ui.DeviceSettingsUpdateBottomSheetViewModel

class DeviceSettingsGraphBuilder(
        private val `$deviceGalsaFenViewModel`: DeviceGalsaFenViewModel,
        private val `$deviceSettingsUpdateBottomSheetViewModel`: DeviceSettingsUpdateBottomSheetViewModel,
        private val `$navController`: NavHostController,
        private val `$deviceSettingsReportViewModel`: DeviceSettingsReportViewModel,
        private val `$viewModel`: DeviceSettingsViewModel,
        private val `$deviceSettingsViewModel`: BleDeviceViewModel,
        private val `$manageDevicesViewModel`: ManageDevicesViewModel,
        private val `$navigator`: FirstViewModel,
        private val `$navigate`: Function0<Unit>,
        private val `$onboardingNavigator`: ConfirmationDialogViewModel,
        private val `$editNameVM`: EditDeviceNameViewModel,
        private val `$shouldConnectFirst`: Boolean
) : Function1<
            NavGraphBuilder, Unit> {
    override fun invoke(p1: NavGraphBuilder) {

        val builder = p1
        // The "home" route takes no arguments, and the back-stack entry is unused, so every screen
        // dependency comes from the constructor fields.
        builder.composable(
                "home"
        ) { entry ->
            DeviceSettingsScreen(
                    `$deviceGalsaFenViewModel`,
                    `$deviceSettingsUpdateBottomSheetViewModel`,
                    `$navController`,
                    `$deviceSettingsReportViewModel`,
                    `$viewModel`,
                    `$deviceSettingsViewModel`,
                    `$manageDevicesViewModel`,
                    `$navigator`,
                    `$navigate`,
                    `$onboardingNavigator`,
                    `$editNameVM`,
                    `$shouldConnectFirst`
            )
        }
        // shouldConnectFirst is declared as a query argument, so a route such as
        // dot_onboarding?shouldConnectFirst=true matches this pattern and parses the value as a
        // Boolean.
        builder.composable(
                "dot_onboarding?shouldConnectFirst={shouldConnectFirst}",
                arguments = listOf(
                        navArgument("shouldConnectFirst") {
                            // BoolType makes the navigation library parse the query text "true" or
                            // "false" into a Boolean argument.
                            type = NavType.BoolType
                        }
                )
        ) {
            DotOnboardingScreen(
                    `$viewModel`,
                    `$manageDevicesViewModel`,
                    `$navController`,
                    `$navigate`
            )
        }
    }
}
