package app.settings.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import app.bottomsheet.CustomRouteBottomSheetViewModel2
import app.composables2.DisabledCountriesViewModel
import app.main.ui.RouteOrTalveRaHandler
import app.menu.compose.DisabledSpeedCamsViewModel
import app.parking.ui.HistoryItemContent
import nl.talririx.features.bledevices.models.data.dot.DotCallback
import settings.SettingsViewModel
import settings.warnings.WarningsSettingsViewModel

/**
 * Registers every warning-settings destination on a NavGraphBuilder. Each route string must match
 * the key later passed to navigate() exactly. navigate() throws IllegalArgumentException for a
 * route that no destination declares.
 */
class RootNavGraphBuilder(
    val navController: NavHostController,
    val routeHandler: SettingsViewModel,
    val navBuilder: androidx.navigation.m,
    val onDorneDorClicked: () -> Unit,
    val warningsSettingsViewModel: WarningsSettingsViewModel,
    val disabledSpeedCamsViewModel: DisabledSpeedCamsViewModel,
    val disabledCountriesViewModel: DisabledCountriesViewModel,
    val trafficViewModel: CustomRouteBottomSheetViewModel2
) : (NavGraphBuilder) -> Unit {

    /**
     * Registration order does not affect lookup, but routes must stay unique. Adding a second
     * destination with the same route replaces the earlier one in the graph.
     */
    override fun invoke(scope: NavGraphBuilder) {
        // Unlike most entries, this screen gets navController and routeHandler instead of
        // warningsSettingsViewModel.
        scope.composable(
            route = "warning_home",
            content = WarningsGraphContent(
                navController,
                routeHandler,
                navBuilder,
                onDorneDorClicked
            )
        )
        scope.composable(
            route = "speed_trap",
            content = WarningPinScreen(
                navBuilder,
                onDorneDorClicked,
                warningsSettingsViewModel
            )
        )
        // A nested graph. Navigating to "speed_cam" opens "speed_cam_home", so
        // SpeedCamNavGraphBuilder has to declare that route.
        scope.navigation(
            startDestination = "speed_cam_home",
            route = "speed_cam", builder =
                SpeedCamNavGraphBuilder(
                    warningsSettingsViewModel, onDorneDorClicked, routeHandler, navController,
                    RouteOrTalveRaHandler(routeHandler, 1), disabledSpeedCamsViewModel
                )
        )
        scope.composable(
            route = "speed_check",
            content = WarningsMenuScreen(
                navBuilder,
                onDorneDorClicked,
                warningsSettingsViewModel
            )
        )
        scope.composable(
            route = "hotspot",
            content = WarningsSoundScreen2(
                navBuilder,
                onDorneDorClicked,
                warningsSettingsViewModel
            )
        )
        scope.composable(
            route = "traffic_jam",
            content = WarningsAdvancedScreen(
                navBuilder,
                onDorneDorClicked,
                warningsSettingsViewModel
            )
        )
        scope.composable(
            route = "alrarex",
            content = WarningSignalScreen(
                navBuilder,
                onDorneDorClicked,
                warningsSettingsViewModel
            )
        )
        scope.composable(
            route = "accident",
            content = AccidentWarningRoute(
                navBuilder,
                onDorneDorClicked,
                warningsSettingsViewModel
            )
        )
        scope.composable(
            route = "person_on_road",
            content = PersonOnRoadWarningRoute(
                navBuilder,
                onDorneDorClicked,
                warningsSettingsViewModel
            )
        )
        scope.composable(
            route = "stationary_vehicle",
            content = StationaryVehicleWarningRoute(
                navBuilder,
                onDorneDorClicked,
                warningsSettingsViewModel
            )
        )
        scope.composable(
            "slippery_road", content = SlipperyRoadWarningScreen(
                navBuilder,
                onDorneDorClicked,
                warningsSettingsViewModel
            )
        )
        scope.composable(
            "obstacle", content = ObstacleWarningScreen(
                navBuilder,
                onDorneDorClicked,
                warningsSettingsViewModel
            )
        )
        scope.composable(
            "service_vehicle", content = WarningsSoundScreen(
                navBuilder,
                onDorneDorClicked,
                warningsSettingsViewModel
            )
        )
        scope.composable(
            "road_closure", content = HistoryItemContent(
                warningSettingsViewModel = warningsSettingsViewModel,
                onRestrictedFeature = onDorneDorClicked,
                mainSubNavController = navBuilder,
                initialPage = 1
            )
        )
        scope.composable(
            route = "other",
            content = IncidentReportRoute(
                navBuilder,
                onDorneDorClicked,
                warningsSettingsViewModel
            )
        )

        // Named and positional arguments are mixed here. Kotlin accepts the trailing positional
        // routeHandler and navController only while each named argument before them stays at its
        // declared position. Reordering the parameters breaks this call.
        scope.composable(
            route = "incidents",
            content = WarningsSettingsRoute(
                warningsSettingsViewModel = warningsSettingsViewModel,
                mainSubNavController = navBuilder,
                onDorneDorClicked = onDorneDorClicked,
                routeHandler,
                navController
            )
        )
        // This screen takes the view model first and navBuilder second, the reverse of the
        // three-argument screens around it.
        scope.composable(
            route = "bumpy_road",
            content = WarningsScreen(warningsSettingsViewModel, navBuilder)
        )
        scope.composable(
            route = "emergency_vehicle",
            content = WarningsSettingsScreen(
                navBuilder,
                onDorneDorClicked,
                warningsSettingsViewModel
            )
        )
        scope.composable(
            route = "wrong_way_driver",
            content = SignalSettingsScreen(
                navBuilder,
                onDorneDorClicked,
                warningsSettingsViewModel
            )
        )
        scope.composable(
            route = "railway_crossing",
            content = WarningPinSettingsScreen(
                navBuilder,
                onDorneDorClicked,
                warningsSettingsViewModel
            )
        )
        // The content is read from a shared object, so none of this builder's view models or
        // callbacks are passed into it.
        scope.composable(
            route = "weather_conditions",
            content = DismissEmailSentAction.weatherConditionsContent
        )
        scope.composable(
            route = "animal",
            content = WarningSoundScreen(
                navBuilder,
                onDorneDorClicked,
                warningsSettingsViewModel
            )
        )
        scope.composable(
            route = "open_bridge",
            content = WarningSettingsScreen(
                navBuilder,
                onDorneDorClicked,
                warningsSettingsViewModel
            )
        )
        scope.composable(
            route = "open_vms",
            content = VmsWarningsScreen(
                navBuilder,
                onDorneDorClicked,
                warningsSettingsViewModel
            )
        )
        scope.composable(
            route = "traffic_cameras",
            content = WarningsToggleScreen(warningsSettingsViewModel, navBuilder)
        )
        // This is the only destination that receives trafficViewModel.
        scope.composable(
            route = "maximum_speed",
            content = WarningsScreenRoute(
                warningsSettingsViewModel = warningsSettingsViewModel,
                trafficViewModel = trafficViewModel,
                onDorneDorClicked = onDorneDorClicked,
                mainSubNavController = navBuilder
            )
        )
        // A nested graph. "border_crossing" starts at "border_crossing_home", which
        // BriviNoNavGraphBuilder must declare.
        scope.navigation(
            startDestination = "border_crossing_home",
            route = "border_crossing", builder =
                BriviNoNavGraphBuilder(
                    warningsSettingsViewModel, onDorneDorClicked, routeHandler, navController,
                    DotCallback(routeHandler, 2), disabledCountriesViewModel
                )
        )
        scope.composable(
            route = "hop_hop_gas_erop",
            content = WarningsToggleRoute(
                navBuilder,
                onDorneDorClicked,
                warningsSettingsViewModel
            )
        )
        scope.composable(
            route = "traffic_lights",
            content = VriWarningRoute(
                navBuilder,
                onDorneDorClicked,
                warningsSettingsViewModel
            )
        )
        scope.composable(
            route = "slow_vehicle",
            content = WarningsNavigationContent(
                warningsSettingsViewModel,
                navBuilder
            )
        )
    }
}
