/*
 * Builds the warning settings navigation graph: when a RootNavGraphBuilder is invoked on a
 * NavGraphBuilder, it adds one composable destination per warning route and two nested graphs,
 * "speed_cam" and "border_crossing". Each destination's content is a screen object built from the
 * constructor values, so a screen can reach only the controllers, callbacks and view models handed
 * to it here. Most screens get navBuilder, onDorneDorClicked and warningsSettingsViewModel, and a
 * few also get navController and routeHandler. Callers reach a screen by passing its route string
 * to navigate, for example through navigateToRoute.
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
import app.bottomsheet.SpeedPickerBottomSheetViewModel
import app.composables2.DisabledCountriesViewModel
import app.main.ui.RouteOrTalveRaHandler
import app.menu.compose.DisabledSpeedCamsViewModel
import app.parking.ui.HistoryItemContent
import nl.talririx.features.bledevices.models.data.dot.DotCallback
import settings.SettingsViewModel
import settings.warnings.WarningsSettingsViewModel

/**
 * Implements (NavGraphBuilder) -> Unit, so an instance can be passed wherever a graph-building
 * lambda is expected. navController is typed NavHostController and navBuilder only NavController,
 * and each screen uses whichever one it is given. trafficViewModel goes only to "maximum_speed",
 * disabledSpeedCamsViewModel only to the "speed_cam" graph and disabledCountriesViewModel only to
 * the "border_crossing" graph.
 */
class RootNavGraphBuilder(
    val navController: NavHostController,
    val routeHandler: SettingsViewModel,
    val navBuilder: androidx.navigation.NavController,
    val onDorneDorClicked: () -> Unit,
    val warningsSettingsViewModel: WarningsSettingsViewModel,
    val disabledSpeedCamsViewModel: DisabledSpeedCamsViewModel,
    val disabledCountriesViewModel: DisabledCountriesViewModel,
    val trafficViewModel: SpeedPickerBottomSheetViewModel
) : (NavGraphBuilder) -> Unit {

    /**
     * Registers every destination on scope in one pass, and each call builds new screen objects
     * that all capture the same constructor values. Every route string appears once. A navigate
     * call with a route that is registered neither here nor in a nested graph throws
     * IllegalArgumentException, so renaming a route means updating every caller that passes the
     * old string.
     */
    override fun invoke(scope: NavGraphBuilder) {
        // Gets navController, routeHandler, navBuilder and onDorneDorClicked, but not
        // warningsSettingsViewModel. Along with "incidents", it is one of only two plain
        // destinations here that receive navController and routeHandler.
        scope.composable(
            route = "warning_home",
            content = composableLambdaInstance(96029764, true, WarningsGraphContent(
                navController,
                routeHandler,
                navBuilder,
                onDorneDorClicked
            )).asContent<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>()
        )
        // The usual argument order for a screen here is navBuilder, onDorneDorClicked,
        // warningsSettingsViewModel, and most routes below repeat it. Routes such as warning_home,
        // bumpy_road, road_closure, weather_conditions and maximum_speed take other arguments.
        scope.composable(
            route = "speed_trap",
            content = composableLambdaInstance(415710551, true, WarningPinScreen(
                navBuilder,
                onDorneDorClicked,
                warningsSettingsViewModel
            )).asContent<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>()
        )
        // A nested graph: navigating to "speed_cam" opens its start destination "speed_cam_home",
        // which SpeedCamNavGraphBuilder must declare. That builder gets the same routeHandler
        // twice, once directly and once wrapped in RouteOrTalveRaHandler with 1. The
        // "border_crossing" graph below wraps it in DotCallback with 2 instead, and only this
        // graph gets disabledSpeedCamsViewModel.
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
            content = composableLambdaInstance(-205764416, true, WarningsMenuScreen(
                navBuilder,
                onDorneDorClicked,
                warningsSettingsViewModel
            )).asContent<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>()
        )
        scope.composable(
            route = "hotspot",
            content = composableLambdaInstance(-246719777, true, HotspotWarningsRoute(
                navBuilder,
                onDorneDorClicked,
                warningsSettingsViewModel
            )).asContent<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>()
        )
        scope.composable(
            route = "traffic_jam",
            content = composableLambdaInstance(756789469, true, WarningsAdvancedScreen(
                navBuilder,
                onDorneDorClicked,
                warningsSettingsViewModel
            )).asContent<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>()
        )
        scope.composable(
            route = "alrarex",
            content = composableLambdaInstance(606656710, true, WarningSignalScreen(
                navBuilder,
                onDorneDorClicked,
                warningsSettingsViewModel
            )).asContent<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>()
        )
        scope.composable(
            route = "accident",
            content = composableLambdaInstance(475475267, true, AccidentWarningRoute(
                navBuilder,
                onDorneDorClicked,
                warningsSettingsViewModel
            )).asContent<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>()
        )
        scope.composable(
            route = "person_on_road",
            content = composableLambdaInstance(-1068592966, true, PersonOnRoadWarningRoute(
                navBuilder,
                onDorneDorClicked,
                warningsSettingsViewModel
            )).asContent<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>()
        )
        scope.composable(
            route = "stationary_vehicle",
            content = composableLambdaInstance(731201211, true, StationaryVehicleWarningRoute(
                navBuilder,
                onDorneDorClicked,
                warningsSettingsViewModel
            )).asContent<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>()
        )
        // From here on the route is passed by position rather than as route =. Because route is
        // the first parameter of composable, the meaning is the same.
        scope.composable(
            "slippery_road", content = composableLambdaInstance(-1763971908, true, SlipperyRoadWarningScreen(
                navBuilder,
                onDorneDorClicked,
                warningsSettingsViewModel
            )).asContent<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>()
        )
        scope.composable(
            "obstacle", content = composableLambdaInstance(35822269, true, ObstacleWarningScreen(
                navBuilder,
                onDorneDorClicked,
                warningsSettingsViewModel
            )).asContent<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>()
        )
        scope.composable(
            "service_vehicle", content = composableLambdaInstance(1835616446, true, WarningsSoundScreen(
                navBuilder,
                onDorneDorClicked,
                warningsSettingsViewModel
            )).asContent<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>()
        )
        // Unlike the other destinations, this composable key is computed from the route text with
        // hashCode, so renaming the route also changes the key. HistoryItemContent takes the view
        // model first and the controller third, plus a trailing 1, so its arguments do not follow
        // the usual screen order.
        scope.composable(
            "road_closure", content = composableLambdaInstance("road_closure".hashCode(), true, HistoryItemContent(
                warningsSettingsViewModel,
                onDorneDorClicked,
                navBuilder,
                1
            )).asContent<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>()
        )
        scope.composable(
            route = "other",
            content = composableLambdaInstance(1140237504, true, IncidentReportRoute(
                navBuilder,
                onDorneDorClicked,
                warningsSettingsViewModel
            )).asContent<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>()
        )

        // Takes five values, the most of any plain destination here, adding routeHandler and
        // navController to the usual three; like warning_home, it can therefore reach both
        // controllers.
        scope.composable(
            route = "incidents",
            content = composableLambdaInstance(644317366, true, WarningsSettingsRoute(
                warningsSettingsViewModel,
                navBuilder,
                onDorneDorClicked,
                routeHandler,
                navController
            )).asContent<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>()
        )
        // Receives only the view model and navBuilder, with no onDorneDorClicked, so this screen
        // cannot call that callback. traffic_cameras and slow_vehicle share this shape.
        scope.composable(
            route = "bumpy_road",
            content = composableLambdaInstance(-862545569, true, WarningsScreen(warningsSettingsViewModel, navBuilder)).asContent<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>()
        )
        scope.composable(
            route = "emergency_vehicle",
            content = composableLambdaInstance(-1158588354, true, WarningsSettingsScreen(
                navBuilder,
                onDorneDorClicked,
                warningsSettingsViewModel
            )).asContent<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>()
        )
        scope.composable(
            route = "wrong_way_driver",
            content = composableLambdaInstance(-1454631139, true, SignalSettingsScreen(
                navBuilder,
                onDorneDorClicked,
                warningsSettingsViewModel
            )).asContent<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>()
        )
        scope.composable(
            route = "railway_crossing",
            content = composableLambdaInstance(-1750673924, true, WarningPinSettingsScreen(
                navBuilder,
                onDorneDorClicked,
                warningsSettingsViewModel
            )).asContent<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>()
        )
        // The only destination built with no captured values and with false as the second argument
        // of composableLambdaInstance, where every other entry passes true.
        // SettingsNavigationContent therefore sees none of the view models or controllers held by
        // this class.
        scope.composable(
            route = "weather_conditions",
            content = composableLambdaInstance(-2046716709, false, SettingsNavigationContent()).asContent<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>()
        )
        scope.composable(
            route = "animal",
            content = composableLambdaInstance(1952207802, true, WarningSoundScreen(
                navBuilder,
                onDorneDorClicked,
                warningsSettingsViewModel
            )).asContent<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>()
        )
        scope.composable(
            route = "open_bridge",
            content = composableLambdaInstance(1656165017, true, WarningSettingsScreen(
                navBuilder,
                onDorneDorClicked,
                warningsSettingsViewModel
            )).asContent<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>()
        )
        scope.composable(
            route = "open_vms",
            content = composableLambdaInstance(1360122232, true, VmsWarningsScreen(
                navBuilder,
                onDorneDorClicked,
                warningsSettingsViewModel
            )).asContent<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>()
        )
        scope.composable(
            route = "traffic_cameras",
            content = composableLambdaInstance(-1077064652, true, WarningsToggleScreen(warningsSettingsViewModel, navBuilder)).asContent<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>()
        )
        // The only destination that receives trafficViewModel, passed second, between
        // warningsSettingsViewModel and onDorneDorClicked. Here navBuilder comes last rather than
        // first.
        scope.composable(
            route = "maximum_speed",
            content = composableLambdaInstance(-1913191637, true, WarningsScreenRoute(
                warningsSettingsViewModel,
                trafficViewModel,
                onDorneDorClicked,
                navBuilder
            )).asContent<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>()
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
            content = composableLambdaInstance(-2046895700, true, WarningsToggleRoute(
                navBuilder,
                onDorneDorClicked,
                warningsSettingsViewModel
            )).asContent<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>()
        )
        scope.composable(
            route = "traffic_lights",
            content = composableLambdaInstance(2114367533, true, VriWarningRoute(
                navBuilder,
                onDorneDorClicked,
                warningsSettingsViewModel
            )).asContent<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>()
        )
        scope.composable(
            route = "slow_vehicle",
            content = composableLambdaInstance(1724665, true, WarningsNavigationContent(
                warningsSettingsViewModel,
                navBuilder
            )).asContent<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>()
        )
    }
}
