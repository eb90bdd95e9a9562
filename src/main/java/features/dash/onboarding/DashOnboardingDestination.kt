/*
 * Connects the Dash onboarding pager to the activity's view model. On each recomposition it reads
 * the current values of six view-model flows and passes them, with callbacks, to
 * DashOnboardingViewPagerScreen. Flows collected with an explicit initial value show false, or
 * Dash for the device type, until they first emit.
 */
package features.dash.onboarding

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import onboarding.navigation.FormSubmitAction
import nl.talririx.features.dash.onboarding.DashOnboardingActivity
import nl.talririx.features.talvera.model.TripHistoryDeviceType

class DashOnboardingDestination(private val activity: DashOnboardingActivity, private val showDashFlow: Boolean, private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val dashPermissionsAccepted by activity.viewModel.permissionState.collectAsState()
        val isUserSignedIn by activity.viewModel.parkingEnabled.collectAsState()
        val enableTalveRa by activity.viewModel.phoneEnabledFlow.collectAsState(false)
        val switchElectricCarAndSignal by activity.viewModel.dashEnabledFlow.collectAsState(false)
        val allCheckboxAccepted by activity.viewModel.canContinue.collectAsState(false)
        val selectedTalveRaType by activity.viewModel.deviceTypeFlow.collectAsState(TripHistoryDeviceType.Dash)

        // The arguments are positional, so their order must match the screen's parameter list.
        // That order differs from the collection order above. The warnings callback launches in
        // viewModelScope, so its work keeps running even if this composable leaves the
        // composition.
        DashOnboardingViewPagerScreen(
            dashPermissionsAccepted,
            isUserSignedIn,
            switchElectricCarAndSignal,
            allCheckboxAccepted,
            enableTalveRa,
            showDashFlow,
            selectedTalveRaType,
            { enabled -> activity.viewModel.viewModelScope.launch { warningsChangedCoroutine(activity.viewModel, enabled) } },
            FormSubmitAction(activity, 1),
            TalveRaTypeCallback(activity),
            { navController.navigate(DashOnboardingReadyToUseDestination.INSTANCE) },
            { activity.startParkingFlow() }
        )
    }

}
