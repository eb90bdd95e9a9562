/*
 * Wraps device-settings screens in the shared scaffold. It derives the top bar's title and layout
 * flags from the view model's connection state and applies its dark-theme flag. It also routes
 * system back presses through a BackPressedCallback built from both view models, the nav
 * controller and onClose, and registers it again whenever the back-stack entry changes.
 */
package bledevices.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.NavHostController
import app.ble.viewmodels.DeviceSettingsViewModel
import app.compose.defaults.DefaultFMXScaffold
import app.util3.findActivity
import nl.talririx.features.bledevices.views.activities.DeviceActivity

@Composable
public fun DeviceSettingsScaffoldWithTopBar(
    modifier: Modifier = Modifier,
    deviceSettingsViewModel: DeviceSettingsViewModel,
    deviceSettingsGalsaFenViewModel: DeviceGalsaFenViewModel,
    navController: NavHostController,
    onClose: () -> Unit,
    content: @Composable () -> Unit
) {
    val ctx = LocalContext.current
    val deviceConnected by deviceSettingsViewModel.connectionState.collectAsState()
    val darkTheme by deviceSettingsViewModel.darkThemeState.collectAsState()
    val currentScreen by navController.currentBackStackEntryAsState()

    // This is null when the context does not lead to a DeviceActivity, and then the callback is
    // never added to any dispatcher.
    val backPressedDispatcher = remember {
        (ctx.findActivity() as? DeviceActivity)?.onBackPressedDispatcher
    }
    // Remembered once, so the effect below adds and removes the same instance on every run.
    val backPressedCallback = remember {
        BackPressedCallback(deviceSettingsGalsaFenViewModel, deviceSettingsViewModel, navController, onClose)
    }
    // Falls back to 0 while there is no connection state yet.
    val title by remember { derivedStateOf { deviceConnected?.title ?: 0 } }
    val isLargeScreen by remember {
        // This is true when the state is not Show, or when Show has no clickActions.
        derivedStateOf { (deviceConnected as? DeviceConnectionState.Show)?.clickActions == null }
    }
    val showNavigationIcon by remember {
        // Like isLargeScreen, this is true unless the state is Show with non-null
        // bleSettingsActions.
        derivedStateOf { (deviceConnected as? DeviceConnectionState.Show)?.bleSettingsActions == null }
    }

    // Keyed on the back-stack entry, so each navigation disables and removes the callback before
    // adding it again. Re-adding makes it the most recently added callback, which the dispatcher
    // consults first.
    DisposableEffect(currentScreen) {
        backPressedCallback.isEnabled = true
        backPressedDispatcher?.addCallback(backPressedCallback)
        onDispose {
            backPressedCallback.isEnabled = false
            backPressedCallback.remove()
        }
    }

    DefaultFMXScaffold(
        modifier = modifier,
        topBar = { DestinationPresenter(title = title, viewModel = deviceSettingsViewModel, navController = navController, onClose = onClose, isLargeScreen = isLargeScreen, showNavigationIcon = showNavigationIcon) },
        isDarkMode = darkTheme,
        isBetaEnabled = false,
        content = content
    )
}
