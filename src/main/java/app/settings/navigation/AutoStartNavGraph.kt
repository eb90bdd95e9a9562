package app.settings.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.ui.dialogs.ConfirmationDialogViewModel
import autostart.AutoStartViewModel
import settings.SettingsViewModel

/**
 * Autostart nested graph. It must register "autostart_home", the startDestination AppNavGraph
 * gives for "autostart". Every destination shares the one onBackClicked lambda and dialog view
 * model passed in.
 */
class AutoStartNavGraph(
    private val viewModel: SettingsViewModel,
    private val navController: androidx.navigation.NavHostController,
    private val onBackClicked: () -> Unit,
    private val dialogViewModel: ConfirmationDialogViewModel,
    private val autoStartViewModel: AutoStartViewModel,
    private val onDorneDorClicked: () -> Unit
) : Function1<NavGraphBuilder, Unit> {
    override fun invoke(builder: NavGraphBuilder) {
        builder.composable("autostart_home") {
            AutoStartRoute(viewModel,navController,onBackClicked,dialogViewModel)
        }
        builder.composable("bluetooth_start") {
            AutoStartGraphContent(onBackClicked,onDorneDorClicked,autoStartViewModel,dialogViewModel)
        }
        builder.composable("motion_start") {
            AutoStartMovementContent(onBackClicked,onDorneDorClicked,autoStartViewModel,dialogViewModel)
        }
        builder.composable("hardware_start") {
            AutoStartCloseContent(autoStartViewModel,dialogViewModel,onBackClicked)
        }
    }
}
