package app.settings.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navArgument
import app.bottomsheet.AppIconViewModel
import app.bottomsheet.CustomRouteBottomSheetViewModel
import app.bottomsheet.CustomRouteBottomSheetViewModel2
import app.bottomsheet.MapStyleViewModel
import app.bottomsheet.UserPinViewModel
import app.composables2.DisabledCountriesViewModel
import app.menu.compose.DisabledSpeedCamsViewModel
import app.ui.dialogs.ConfirmationDialogViewModel
import app.ui.dialogs.UnlockExtraDialogViewModel
import autostart.AutoStartViewModel
import settings.SettingsViewModel
import settings.warnings.WarningsSettingsViewModel
import elbenia.ElbeNiaViewModel

/**
 * Builds the settings navigation graph as a function of NavGraphBuilder, so an instance can be
 * passed wherever a graph-builder lambda is expected. Every destination gets the same
 * SettingsViewModel and NavHostController instances, so state one screen sets on sharedViewModel
 * is seen by the others while this object lives.
 */
class AppNavGraph(
    private val navController: NavHostController,
    private val disabledCountriesViewModel: DisabledCountriesViewModel,
    private val disabledSpeedCamsViewModel: DisabledSpeedCamsViewModel,
    private val speechViewModel: ElbeNiaViewModel,
    private val onDorneDorClicked: () -> Unit,
    private val extraViewModel: advancedsettings.SettingsViewModel,
    private val autoStartViewModel: AutoStartViewModel,
    private val displaysViewModel: app.bottomsheet.AppIconViewModel,
    private val extraOptionsViewModel: app.bottomsheet.CustomRouteBottomSheetViewModel,
    private val extraSpeedViewModel: app.bottomsheet.MapStyleViewModel,
    private val speedPickerBottomSheetViewModel: CustomRouteBottomSheetViewModel2,
    private val myVehicleViewModel: app.bottomsheet.UserPinViewModel,
    private val sharedViewModel: SettingsViewModel,
    private val confirmationDialogViewModel: ConfirmationDialogViewModel,
    private val extraSettingsViewModel: app.ui.dialogs.UnlockExtraDialogViewModel,
    private val warningsSettingsViewModel: WarningsSettingsViewModel,
) : (NavGraphBuilder) -> Unit {

    /**
     * The route strings registered here are the names other screens pass to
     * navController.navigate. Renaming one breaks every navigate call that still uses the old
     * string.
     */
    override fun invoke(builder: NavGraphBuilder) {
        // Home gets the navController so it can open the routes below, plus the sound-pack and
        // confirmation-dialog view models.
        builder.composable("home") {
            SettingsHomeScreen(
                viewModel = sharedViewModel,
                elbeNiaViewModel = speechViewModel,
                confirmationDialogViewModel = confirmationDialogViewModel,
                navController = navController
            )
        }
        builder.composable("parking") {
            SettingsParkingRoute(viewModel = sharedViewModel)
        }
        builder.composable("alerts") {
            SettingsAlertsRoute(
                viewModel = sharedViewModel, navController = navController
            )
        }
        builder.composable("navigation") {
            SettingsNavigationScreen(
                navController = navController,
                onDorneDorClicked = onDorneDorClicked,
                viewModel = sharedViewModel
            )
        }
        // displaysViewModel, an AppIconViewModel, is used only by this route.
        builder.composable("displays") {
            SettingsDisplaysRoute(
                appIconViewModel = displaysViewModel,
                viewModel = sharedViewModel,
                navController = navController,
                onDorneDorClicked = onDorneDorClicked
            )
        }
        builder.composable("look_ahead") {
            SettingsLookAheadRoute(
                onDorneDorClicked = onDorneDorClicked,
                viewModel = sharedViewModel
            )
        }
        builder.composable("sound_settings") {
            SoundSettingsScreen(
                viewModel = sharedViewModel,
                navController = navController,
                onDorneDorClicked = onDorneDorClicked
            )
        }

        builder.composable("language") {
            SettingsLanguageRoute(viewModel = sharedViewModel, navController = navController)
        }
        builder.composable(route = "speech_and_soundpacks") {
            SettingsSpeechAndSoundPacksScreen(
                settingsViewModel = sharedViewModel,
                elbeNiaViewModel = speechViewModel
            )
        }

        // Navigating to "warning" lands on "warning_home". The child routes keep their own names
        // and can be navigated to directly, so they must be unique across the whole host, not just
        // this nested graph.
        builder.navigation(route = "warning", startDestination = "warning_home") {
            composable(route = "warning_home") {
                WarningSettingsRoute(
                    viewModel = sharedViewModel,
                    navController = navController
                )
            }

            composable("trip_log") {
                WarningSettingsDraraRexRoute(viewModel = sharedViewModel)
            }

            // The query argument is optional. "speed_picker" alone opens with focus_mode false,
            // and "speed_picker?focus_mode=true" opens in focus mode. Any value that is not a
            // boolean fails to parse.
            composable(
                route = "speed_picker?focus_mode={focus_mode}",
                arguments = listOf(navArgument("focus_mode") {
                    // A non-nullable boolean needs a default so the bare route without the query
                    // still matches.
                    type = NavType.BoolType
                    defaultValue = false
                    nullable = false
                })
            ) { backStackEntry ->
                val args = backStackEntry.arguments
                // The declared default puts focus_mode into the arguments bundle even when the
                // query is absent, which is what the non-null assertion relies on.
                val focusMode = args!!.getBoolean("focus_mode")
                SpeedAlertsSettingsRoute(
                    viewModel = sharedViewModel,
                    bottomSheetViewModel = speedPickerBottomSheetViewModel,
                    navController = navController,
                    onDorneDorClicked = onDorneDorClicked,
                    focusMode = focusMode
                )
            }
            composable("speed_picker_options") {
                WarningSettingsOptionsRoute(
                    viewModel = sharedViewModel,
                    navController = navController
                )
            }
            // This is the same bottom-sheet view model instance given to "speed_picker", so picker
            // state carries over between the two screens.
            composable(route = "speed_picker_speeds") {
                WarningSettingsSpeedRoute(
                    viewModel = sharedViewModel,
                    warningsSettingsViewModel = warningsSettingsViewModel,
                    navController = navController,
                    bottomSheetViewModel = speedPickerBottomSheetViewModel
                )
            }
            // The disabled-cams and disabled-countries screens take their own view models and not
            // sharedViewModel.
            composable(route = "speed_picker_disabled_cams") {
                DisabledSpeedCamsRoute(navController, disabledSpeedCamsViewModel)
            }
            composable("speed_picker_disabled_countries") {
                DisabledCountriesRoute(navController, disabledCountriesViewModel)
            }
            composable(route = "signals") {
                SettingsSignalsRoute(
                    viewModel = sharedViewModel,
                    navController = navController,
                    onDorneDorClicked = onDorneDorClicked
                )
            }
            composable(route = "signals_advanced") {
                SettingsSignalsAdvanceScreen(
                    viewModel = sharedViewModel,
                    onDorneDorClicked = onDorneDorClicked
                )
            }
            composable(route = "apple_airplay") {
                SettingsAppleCarPlayRoute(
                    viewModel = sharedViewModel,
                    onDorneDorClicked = onDorneDorClicked
                )
            }
        }

        // Created once per invoke and shared by every autostart destination. Each call reaches
        // sharedViewModel at click time.
        val onBackClicked: () -> Unit = { sharedViewModel.onBackClicked() }
        // Navigating to "autostart" lands on "autostart_home". That route is registered in
        // AutoStartNavGraph, and the two names must stay in step or the nested graph has no start
        // screen.
        builder.navigation(
            route = "autostart",
            startDestination = "autostart_home",
            builder = AutoStartNavGraph(
                sharedViewModel,
                navController,
                onBackClicked,
                confirmationDialogViewModel,
                autoStartViewModel,
                onDorneDorClicked
            )
        )

        builder.composable("mapview") {
            SettingsMapViewScreen(
                onDorneDorClicked = onDorneDorClicked,
                viewModel = sharedViewModel
            )
        }
        // myVehicleViewModel, a UserPinViewModel, is used only by this route.
        builder.composable("my_vehicle") {
            SettingsMyVehicleRoute(
                myVehicleViewModel = myVehicleViewModel,
                viewModel = sharedViewModel,
                navController = navController
            )
        }
        builder.composable("focus_mode") {
            SettingsFocusModeScreen(
                onDorneDorClicked = onDorneDorClicked,
                viewModel = sharedViewModel
            )
        }
        builder.composable("ads") {
            SettingsADsScreen(
                onDorneDorClicked = onDorneDorClicked,
                viewModel = sharedViewModel
            )
        }
        builder.composable("current_speed") {
            SettingsCurrentSpeedScreen(
                onDorneDorClicked = onDorneDorClicked,
                viewModel = sharedViewModel
            )
        }
        builder.composable("advanced") {
            SettingsAdvancedRoute(
                viewModel = sharedViewModel,
                navController = navController
            )
        }
        builder.composable("parking_alert") {
            SettingsParkingAlertRoute(viewModel = sharedViewModel)
        }
        builder.composable("warnings_alert") {
            SettingsWarningsAlertRoute(viewModel = sharedViewModel)
        }
        builder.composable("navigation_alert") {
            SettingsNavigationAlertRoute(viewModel = sharedViewModel)
        }
        builder.composable("trip_logging_alert") {
            SettingsTalveRaAlertRoute(viewModel = sharedViewModel)
        }
        builder.composable("achievements_alert") {
            SettingsAchievementsAlertRoute(viewModel = sharedViewModel)
        }
        builder.composable("night_mode") {
            SettingsNightModeScreen(
                onDorneDorClicked = onDorneDorClicked,
                viewModel = sharedViewModel
            )
        }
        builder.composable("select_my_vehicle") {
            SettingsParkingAlertSelectMyVehicleRoute(viewModel = sharedViewModel)
        }
        builder.composable("force_phone_speaker") {
            SettingsForcePhoneSpeakerRoute(viewModel = sharedViewModel)
        }
        builder.composable("vibration") {
            SettingsVibrationScreen(
                onDorneDorClicked = onDorneDorClicked,
                viewModel = sharedViewModel
            )
        }
        builder.composable("calendar") {
            SettingsCalendarRoute(
                confirmationDialogViewModel = confirmationDialogViewModel,
                viewModel = sharedViewModel,
                navController = navController
            )
        }
        builder.composable("contacts") {
            SettingsContactsRoute(
                viewModel = sharedViewModel,
                confirmationDialogViewModel = confirmationDialogViewModel
            )
        }
        builder.composable("overlay") {
            SettingsOverlayRoute(
                confirmationDialogViewModel = confirmationDialogViewModel,
                viewModel = sharedViewModel,
                onDorneDorClicked = onDorneDorClicked
            )
        }
        builder.composable("privacy") {
            SettingsPrivacyRoute(
                viewModel = sharedViewModel,
                navController = navController
            )
        }
        builder.composable("do_not_disturb") {
            SettingsDoNotDisturbRoute(
                viewModel = sharedViewModel,
                confirmationDialogViewModel = confirmationDialogViewModel
            )
        }
        builder.composable("troubleshoot") {
            SettingsTroubleshootRoute(viewModel = sharedViewModel)
        }
        // "extra" is the only route driven by advancedsettings.SettingsViewModel, a different type
        // from the imported settings.SettingsViewModel despite the same simple name.
        // sharedViewModel is still passed as settingsViewModel.
        builder.composable("extra") {
            SettingsExtraScreen(
                viewModel = extraViewModel,
                confirmationDialogViewModel = confirmationDialogViewModel,
                unlockExtraDialogViewModel = extraSettingsViewModel,
                customRouteBottomSheetViewModel = extraOptionsViewModel,
                mapStyleViewModel = extraSpeedViewModel,
                settingsViewModel = sharedViewModel
            )
        }
        builder.composable("route_suggestion") {
            SettingsMelsaVikRoute(viewModel = sharedViewModel)
        }
        builder.composable("achievement") {
            SettingsAchievementRoute(viewModel = sharedViewModel)
        }
        builder.composable("select_calendar") {
            SettingsSelectCalendarScreen(viewModel = sharedViewModel)
        }
    }
}
