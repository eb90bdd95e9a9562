/*
 * Drives the DOT onboarding UI from its view model. The onboarding state, animation state,
 * progress and permission flags are collected and passed to DotOnboarding, whose buttons call back
 * into the view model. Start-up effects post the start metric and launch the state continuation,
 * and a lifecycle effect reads the current onboarding state. When the view model reports finished,
 * the same close routine as the close button runs, refreshing the devices before leaving.
 */
package app.devicesettings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import app.animation2.AnimationState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import app.animation2.DotOnboardingSound
import app.animation2.DotOnboardingState
import app.ble.viewmodels.DeviceSettingsViewModel
import app.ble.viewmodels.ManageDevicesViewModel
import app.dot.metrics.DotMenuMetric
import app.dot.onboarding.DotOnboardingViewModel
import dot.onboarding.DotOnboarding
import kotlinx.coroutines.CoroutineScope

/**
 * The DOT onboarding destination of the device settings graph ("dot_onboarding"). With
 * shouldConnectFirst the DOT is connected first; otherwise the onboarding starts at the
 * warn-and-evaluate test (or at the connected step while the start-up permissions are missing).
 * Closing it goes back to the device settings home, or closes the screen when there is none.
 */
@Composable
fun DotOnboardingScreen(
    deviceSettingsViewModel: DeviceSettingsViewModel,
    manageDevicesViewModel: ManageDevicesViewModel,
    navController: NavHostController,
    onClose: () -> Unit,
) {
    val viewModel: DotOnboardingViewModel = hiltViewModel()
    val shouldConnectFirst = remember(navController) {
        // true is assumed only when there is no entry or no arguments bundle; a bundle without the
        // key gives false from getBoolean.
        navController.currentBackStackEntry?.arguments?.getBoolean("shouldConnectFirst") ?: true
    }
    val dotOnboardingState by viewModel.dotOnboardingState.collectAsState()
    val dotRiveState by viewModel.animationState.collectAsState()
    val progress by viewModel.updateProgress.collectAsState()
    val locationGranted by viewModel.locationPermissionGranted.collectAsState()
    val batteryIgnored by viewModel.batteryOptimizationIgnored.collectAsState()
    val finished by viewModel.finished.collectAsState()
    // The lifecycle effect gets this holder so it reads the current onboarding state, not the one
    // from when it started.
    val permissionState = rememberUpdatedState(dotOnboardingState)
    val lifecycleOwner = LocalLifecycleOwner.current

    val close = remember(navController, onClose) {
        {
            manageDevicesViewModel.refreshDevices()
            // popBackStack returns false when "home" is not on the back stack, and only then does
            // onClose run.
            if (!navController.popBackStack("home", false)) onClose()
        }
    }

    LaunchedEffect(viewModel) {
        // Keyed on the view model, so the metric is posted once per view model rather than on
        // every recomposition.
        deviceSettingsViewModel.postEvent(DotMenuMetric.StartOnboardingMetric)
    }
    // The continuation is rebuilt on each composition, but the effect is keyed only on viewModel,
    // so it is launched once per view model.
    LaunchedEffect(viewModel, DeviceSettingsStateContinuation(viewModel, shouldConnectFirst, null) as suspend CoroutineScope.() -> Unit)
    DisposableEffect(lifecycleOwner, viewModel) {
        EffectLambda(lifecycleOwner, viewModel, 0, permissionState).invoke(this) as DisposableEffectResult
    }
    // Reruns whenever finished changes, and closes only once it is true.
    LaunchedEffect(finished) {
        if (finished) close()
    }

    val soundTrigger = remember(viewModel) { SwitchLambda(viewModel, 0) }
    // Animation names that match no AnimationState are ignored and leave riveState unchanged.
    val riveStateChanged = remember(viewModel) { { stateName: String -> AnimationState.entries.firstOrNull { it.animationName == stateName }?.let { viewModel.riveState.value = it }; Unit } }
    DotOnboarding(
        dotRiveState = dotRiveState,
        dotOnboardingState = dotOnboardingState,
        progress = progress,
        primaryActionButton = { viewModel.advanceState(null) },
        soundTrigger = { sound: DotOnboardingSound -> soundTrigger(sound) },
        secondaryActionClick = {
            // Ready to go: the sounds and notifications are the device settings' home; while
            // activating, the search starts again.
            if (dotOnboardingState == DotOnboardingState.CONNECT_READY_TO_GO) close()
            else viewModel.advanceState(DotOnboardingState.CONNECT_DOT_ACTIVATE)
        },
        onClose = close,
        handlePreviousClick = { viewModel.previousState() },
        riveStateChanged = { name: String -> riveStateChanged(name) },
        permissionGranted = locationGranted,
        showFooter = batteryIgnored,
    )
}
