/*
 * Declares the settings navigation graph. Invoking an AppNavGraph on a NavGraphBuilder registers
 * one composable destination per settings route, plus two nested graphs, "warning" and
 * "autostart", whose inner routes are added by RootNavGraphBuilder and AutoStartNavGraph. The view
 * models and callbacks given to the constructor are stored once and handed to the screens, so
 * every screen built from one instance works on the same objects. sharedViewModel reaches every
 * destination, including both nested graphs. navController, onDorneDorClicked and the feature view
 * models go only to the screens that take them.
 */
package app.settings.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import app.bottomsheet.AppIconViewModel
import app.bottomsheet.CustomRouteBottomSheetViewModel
import app.bottomsheet.SpeedPickerBottomSheetViewModel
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
 * Implementing (NavGraphBuilder) -> Unit lets an instance stand wherever a graph-building lambda
 * is expected. The types, not the names, tell what each field holds. displaysViewModel is an
 * AppIconViewModel, extraOptionsViewModel a CustomRouteBottomSheetViewModel, extraSpeedViewModel a
 * MapStyleViewModel and myVehicleViewModel a UserPinViewModel. extraViewModel is the
 * app.settings.extra SettingsViewModel, a different type from sharedViewModel's
 * settings.SettingsViewModel.
 */
class AppNavGraph(
    private val navController: NavHostController,
    private val disabledCountriesViewModel: DisabledCountriesViewModel,
    private val disabledSpeedCamsViewModel: DisabledSpeedCamsViewModel,
    private val speechViewModel: ElbeNiaViewModel,
    private val onDorneDorClicked: () -> Unit,
    private val extraViewModel: app.settings.extra.SettingsViewModel,
    private val autoStartViewModel: AutoStartViewModel,
    private val displaysViewModel: app.bottomsheet.AppIconViewModel,
    private val extraOptionsViewModel: app.bottomsheet.CustomRouteBottomSheetViewModel,
    private val extraSpeedViewModel: app.bottomsheet.MapStyleViewModel,
    private val speedPickerBottomSheetViewModel: SpeedPickerBottomSheetViewModel,
    private val myVehicleViewModel: app.bottomsheet.UserPinViewModel,
    private val sharedViewModel: SettingsViewModel,
    private val confirmationDialogViewModel: ConfirmationDialogViewModel,
    private val extraSettingsViewModel: app.ui.dialogs.UnlockExtraDialogViewModel,
    private val warningsSettingsViewModel: WarningsSettingsViewModel,
) : (NavGraphBuilder) -> Unit {

    /**
     * Each call adds all destinations to the given builder and changes no field, so running it on
     * another builder registers the same routes with the same captured objects. Registration order
     * does not choose the first screen shown; whoever builds the enclosing graph sets its start
     * destination. The nested graphs' startDestination values must name routes that their own
     * builders register.
     */
    override fun invoke(builder: NavGraphBuilder) {
        // Each destination's body is its Java content class, wrapped with its own key and cast to
        // the content type composable() takes.
        builder.composable(
            route = "home",
            content = composableLambdaInstance(1610397559, true, SettingsScreenContent(sharedViewModel, speechViewModel, confirmationDialogViewModel, navController)).asContent<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>()
        )
        // A navigate call must pass exactly this route string to reach the screen. Registering the
        // same route again in this builder would replace this destination. "parking" renders
        // SettingsListRoute, which gets sharedViewModel alone.
        builder.composable(
            route = "parking",
            content = composableLambdaInstance(1813609518, true, SettingsListRoute(sharedViewModel)).asContent<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>()
        )
        // AlertsSettingsRoute receives navController. Any route it navigates to must be registered
        // in this graph or a nested one, or the navigate call fails.
        builder.composable(
            route = "alerts",
            content = composableLambdaInstance(1821385455, true, AlertsSettingsRoute(sharedViewModel, navController)).asContent<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>()
        )
        // onDorneDorClicked is one shared callback instance, so this screen and every other screen
        // given it trigger the same action.
        builder.composable(
            route = "navigation",
            content = composableLambdaInstance(1829161392, true, SettingsViewModelScreen(navController, onDorneDorClicked, sharedViewModel)).asContent<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>()
        )
        // Only "displays" gets displaysViewModel; it also takes sharedViewModel, navController and
        // onDorneDorClicked.
        builder.composable(
            route = "displays",
            content = composableLambdaInstance(1836937329, true, SettingsRoute(displaysViewModel, sharedViewModel, navController, onDorneDorClicked)).asContent<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>()
        )
        // "look_ahead" renders SettingsDetailRoute, while LookaheadSettingsScreen is used by
        // "achievements_alert" below. Find a screen by its route here, not by its class name.
        builder.composable(
            route = "look_ahead",
            content = composableLambdaInstance(1844713266, true, SettingsDetailRoute(onDorneDorClicked, sharedViewModel)).asContent<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>()
        )
        // SoundSettingsScreen takes navController first, then onDorneDorClicked and
        // sharedViewModel.
        builder.composable(
            route = "sound_settings",
            content = composableLambdaInstance(1852489203, true, SoundSettingsScreen(navController, onDorneDorClicked, sharedViewModel)).asContent<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>()
        )
        // SettingsGraphScreen can navigate, since it is given navController.
        builder.composable(
            route = "language",
            content = composableLambdaInstance(1860265140, true, SettingsGraphScreen(sharedViewModel, navController)).asContent<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>()
        )
        // speechViewModel, an ElbeNiaViewModel, is also given to "home", so both screens see the
        // same instance and its state.
        builder.composable(
            route = "speech_and_soundpacks",
            content = composableLambdaInstance(1868041077, true, SettingsLinkScreen(speechViewModel, sharedViewModel)).asContent<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>()
        )
        // Navigating to "warning" lands on "warning_home"; the warning screens are registered by
        // RootNavGraphBuilder, each route unique across the whole host.
        builder.navigation(
            route = "warning",
            startDestination = "warning_home",
            builder = RootNavGraphBuilder(
                navController,
                sharedViewModel,
                navController,
                onDorneDorClicked,
                warningsSettingsViewModel,
                disabledSpeedCamsViewModel,
                disabledCountriesViewModel,
                speedPickerBottomSheetViewModel
            )
        )

        // Shared by every autostart destination: scrolling shows the top bar's banner.
        val onUserIsScrolling: (Boolean) -> Unit = { sharedViewModel.setBannerVisible(it) }
        // Navigating to "autostart" lands on "autostart_home", which AutoStartNavGraph registers.
        builder.navigation(
            route = "autostart",
            startDestination = "autostart_home",
            builder = AutoStartNavGraph(
                sharedViewModel,
                navController,
                onUserIsScrolling,
                confirmationDialogViewModel,
                autoStartViewModel,
                onDorneDorClicked
            )
        )
        // "mapview" is a top-level route, like those before the nested graphs. Its place in this
        // list matters only if another registration reuses the route.
        builder.composable(
            route = "mapview",
            content = composableLambdaInstance(1875817014, true, SettingsDetailScreen(onDorneDorClicked, sharedViewModel)).asContent<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>()
        )
        // myVehicleViewModel, a UserPinViewModel, reaches only this route. "select_my_vehicle"
        // below renders a different screen with sharedViewModel alone.
        builder.composable(
            route = "my_vehicle",
            content = composableLambdaInstance(458771234, true, MyVehicleSettingsRoute(myVehicleViewModel, sharedViewModel, navController)).asContent<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>()
        )
        // SettingsClosableScreen takes the same two arguments as the screens for "ads",
        // "current_speed", "look_ahead" and "mapview".
        builder.composable(
            route = "focus_mode",
            content = composableLambdaInstance(466547171, true, SettingsClosableScreen(onDorneDorClicked, sharedViewModel)).asContent<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>()
        )
        builder.composable(
            route = "ads",
            content = composableLambdaInstance(474323108, true, SettingsBackScreen(onDorneDorClicked, sharedViewModel)).asContent<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>()
        )
        builder.composable(
            route = "current_speed",
            content = composableLambdaInstance(482099045, true, SettingsSectionScreen(onDorneDorClicked, sharedViewModel)).asContent<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>()
        )
        // "advanced" renders SettingsNavHostRoute as an ordinary destination of this graph, with
        // sharedViewModel and navController.
        builder.composable(
            route = "advanced",
            content = composableLambdaInstance(489874982, true, SettingsNavHostRoute(sharedViewModel, navController)).asContent<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>()
        )
        // From here through "achievements_alert", each *_alert route renders its own screen that
        // is given sharedViewModel and nothing else.
        builder.composable(
            route = "parking_alert",
            content = composableLambdaInstance(782144054, true, SettingsRouteScreen(sharedViewModel)).asContent<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>()
        )
        builder.composable(
            route = "warnings_alert",
            content = composableLambdaInstance(771681325, true, SettingsEntryScreen(sharedViewModel)).asContent<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>()
        )
        builder.composable(
            route = "navigation_alert",
            content = composableLambdaInstance(1529214894, true, SettingsRecordScreen(sharedViewModel)).asContent<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>()
        )
        builder.composable(
            route = "trip_logging_alert",
            content = composableLambdaInstance(-2008218833, true, SettingsHomeScreen(sharedViewModel)).asContent<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>()
        )
        // "achievements_alert" and "achievement" below are separate routes with different screens.
        builder.composable(
            route = "achievements_alert",
            content = composableLambdaInstance(-1250685264, true, LookaheadSettingsScreen(sharedViewModel)).asContent<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>()
        )
        // NightModeSettingsRoute, like VibrationSettingsRoute below, takes onDorneDorClicked
        // before sharedViewModel.
        builder.composable(
            route = "night_mode",
            content = composableLambdaInstance(1642966555, true, NightModeSettingsRoute(onDorneDorClicked, sharedViewModel)).asContent<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>()
        )
        builder.composable(
            route = "select_my_vehicle",
            content = composableLambdaInstance(-1745789481, true, SettingsHomeRoute(sharedViewModel)).asContent<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>()
        )
        // ForcePhoneSpeakerSettingsRoute receives only sharedViewModel.
        builder.composable(
            route = "force_phone_speaker",
            content = composableLambdaInstance(-463316697, true, ForcePhoneSpeakerSettingsRoute(sharedViewModel)).asContent<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>()
        )
        builder.composable(
            route = "vibration",
            content = composableLambdaInstance(-279308346, true, VibrationSettingsRoute(onDorneDorClicked, sharedViewModel)).asContent<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>()
        )
        // The "calendar", "contacts", "overlay" and "do_not_disturb" screens all get the one
        // confirmationDialogViewModel, as do "home", "extra" and the autostart graph. Dialog state
        // set through it by one screen is therefore seen by any other screen that reads it.
        builder.composable(
            route = "calendar",
            content = composableLambdaInstance(-991268474, true, SettingsGraphWithNavContent(confirmationDialogViewModel, sharedViewModel, navController)).asContent<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>()
        )
        // SettingsGraphBasicContent takes sharedViewModel before confirmationDialogViewModel, the
        // reverse of "calendar".
        builder.composable(
            route = "contacts",
            content = composableLambdaInstance(1838950845, true, SettingsGraphBasicContent(sharedViewModel, confirmationDialogViewModel)).asContent<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>()
        )
        // SettingsNavigatorScreen is the route given both the confirmation dialog view model and
        // onDorneDorClicked.
        builder.composable(
            route = "overlay",
            content = composableLambdaInstance(-315729666, true, SettingsNavigatorScreen(confirmationDialogViewModel, sharedViewModel, onDorneDorClicked)).asContent<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>()
        )
        // "privacy" renders NavigationHostScreen, which is given navController.
        builder.composable(
            route = "privacy",
            content = composableLambdaInstance(1824557119, true, NavigationHostScreen(sharedViewModel, navController)).asContent<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>()
        )
        builder.composable(
            route = "do_not_disturb",
            content = composableLambdaInstance(-330123392, true, SettingsPanelScreen(sharedViewModel, confirmationDialogViewModel)).asContent<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>()
        )
        // "troubleshoot" renders SettingsAlertScreen with sharedViewModel alone.
        builder.composable(
            route = "troubleshoot",
            content = composableLambdaInstance(1810163393, true, SettingsAlertScreen(sharedViewModel)).asContent<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>()
        )
        // "extra" is the only route that gets extraViewModel, extraSettingsViewModel (an
        // UnlockExtraDialogViewModel), extraOptionsViewModel and extraSpeedViewModel. It also
        // shares confirmationDialogViewModel and sharedViewModel with other screens.
        builder.composable(
            route = "extra",
            content = composableLambdaInstance(-344517118, true, SettingsRouteContent(extraViewModel, confirmationDialogViewModel, extraSettingsViewModel, extraOptionsViewModel, extraSpeedViewModel, sharedViewModel)).asContent<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>()
        )
        // "route_suggestion" renders SettingsWarningsRoute and is a top-level route, outside the
        // "warning" nested graph.
        builder.composable(
            route = "route_suggestion",
            content = composableLambdaInstance(1795769667, true, SettingsWarningsRoute(sharedViewModel)).asContent<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>()
        )
        builder.composable(
            route = "achievement",
            content = composableLambdaInstance(-358910844, true, SettingsAchievement(sharedViewModel)).asContent<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>()
        )
        // "select_calendar" renders SettingsScreen and is a separate destination from "calendar".
        builder.composable(
            route = "select_calendar",
            content = composableLambdaInstance(-1192880243, true, SettingsScreen(sharedViewModel)).asContent<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>()
        )
    }
}
