/*
 * Registers two composable destinations on a navigation graph. The first, speed_cam_home, gets the
 * warnings view model, the close callback, the settings view model, the nav controller and the
 * RouteOrTalveRaHandler. The second, disabled_speed_cams, gets the disabled speed cams view model
 * and the same handler.
 */
package app.settings.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.main.ui.RouteOrTalveRaHandler
import app.menu.compose.DisabledSpeedCamsViewModel
import settings.SettingsViewModel
import settings.warnings.WarningsSettingsViewModel

/**
 * Holds the dependencies captured when the graph is described, and each invoke builds new screen
 * objects from these same references.
 */
class SpeedCamNavGraphBuilder(
    val viewModel: WarningsSettingsViewModel,
    val onClose: Function0<Unit>,
    val callbacks: SettingsViewModel,
    val navController: NavHostController,
    val settings: RouteOrTalveRaHandler,
    val speedCamState: DisabledSpeedCamsViewModel,
) : Function1<NavGraphBuilder, Unit> {
    /**
     * Meant to run as a NavGraphBuilder block, and each run adds both routes to the builder it
     * receives.
     */
    override fun invoke(builder: NavGraphBuilder) {
        // Screen content is passed as a prebuilt composable lambda instance
        builder.composable(
            "speed_cam_home",
            content = composableLambdaInstance(
                1895505109,
                true,
                SpeedCamWarningsScreen(
                    viewModel,
                    onClose,
                    callbacks,
                    navController,
                    settings
                )
            ).asContent<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>()
        )
        // This screen receives only speedCamState and settings, which is shared with the first
        // route; the other fields are not passed to it.
        builder.composable(
            "disabled_speed_cams",
            content = composableLambdaInstance(
                408096652,
                true,
                SpeedCamScreenRoute(
                    speedCamState,
                    settings
                )
            ).asContent<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>()
        )
    }
}
