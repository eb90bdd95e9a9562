/*
 * Fills the nested builder created by AppNavGraph's navigation("autostart") call with four
 * autostart screens. Whatever a screen needs arrives through the constructor, is stored unchanged
 * and is passed on when invoke runs. The inner routes can also be reached directly by name, not
 * only through the "autostart" parent route.
 */
package app.settings.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.ui.dialogs.ConfirmationDialogViewModel
import autostart.AutoStartViewModel
import settings.SettingsViewModel

/**
 * Autostart nested graph. It must register "autostart_home", the startDestination AppNavGraph
 * gives for "autostart". Every destination shares the one scrolling callback and dialog view
 * model passed in.
 */
class AutoStartNavGraph(
    private val viewModel: SettingsViewModel,
    private val navController: androidx.navigation.NavHostController,
    private val onUserIsScrolling: (Boolean) -> Unit,
    private val dialogViewModel: ConfirmationDialogViewModel,
    private val autoStartViewModel: AutoStartViewModel,
    private val onDorneDorClicked: () -> Unit
) : Function1<NavGraphBuilder, Unit> {
    /**
     * Only "autostart_home" gets viewModel and navController. The other three routes get
     * autoStartViewModel instead and no navController, so navigation between autostart screens
     * starts from the home screen.
     */
    override fun invoke(builder: NavGraphBuilder) {
        builder.composable(
            route = "autostart_home",
            content = composableLambdaInstance(-178268301, true, AutoStartRoute(viewModel, navController, onUserIsScrolling, dialogViewModel)).asContent<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>()
        )
        // "bluetooth_start" and "motion_start" take the same four arguments in the same order,
        // onDorneDorClicked included.
        builder.composable(
            route = "bluetooth_start",
            content = composableLambdaInstance(-1351229590, true, AutoStartGraphContent(onUserIsScrolling, onDorneDorClicked, autoStartViewModel, dialogViewModel)).asContent<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>()
        )
        builder.composable(
            route = "motion_start",
            content = composableLambdaInstance(-1490014997, true, AutoStartMovementContent(onUserIsScrolling, onDorneDorClicked, autoStartViewModel, dialogViewModel)).asContent<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>()
        )
        // "hardware_start", like "autostart_home", gets no onDorneDorClicked; its arguments begin
        // with autoStartViewModel.
        builder.composable(
            route = "hardware_start",
            content = composableLambdaInstance(-1628800404, true, AutoStartCloseContent(autoStartViewModel, dialogViewModel, onUserIsScrolling)).asContent<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>()
        )
    }
}
