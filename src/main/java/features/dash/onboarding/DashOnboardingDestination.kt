package features.dash.onboarding

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import nl.talririx.features.dash.onboarding.DashOnboardingActivity
import nl.talririx.features.talvera.model.TripHistoryDeviceType

/**
 * Adapts the onboarding pager to a navigation destination; every value it shows is read from the
 * activity's view model.
 */
class DashOnboardingDestination(private val activity: DashOnboardingActivity, private val showDashFlow: Boolean, private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // No initial value is passed here, so both of these must be StateFlows.
        val dashPermissionsAccepted by activity.viewModel.dashPermissionsAccepted.collectAsState()
        val isUserSignedIn by activity.viewModel.isUserSignedIn.collectAsState()
        // From here on the flows are collected with a starting value, so the first frame shows
        // trip logging off and Dash selected until they emit.
        val enableTalveRa by activity.viewModel.enableTalveRa.collectAsState(false)
        val switchElectricCarAndSignal by activity.viewModel.switchElectricCarAndSignal.collectAsState(false)
        val allCheckboxAccepted by activity.viewModel.allCheckboxAccepted.collectAsState(false)
        val selectedTalveRaType by activity.viewModel.selectedTalveRaType.collectAsState(TripHistoryDeviceType.Dash)

        DashOnboardingViewPagerScreen(
            dashPermissionsAccepted,
            isUserSignedIn,
            switchElectricCarAndSignal,
            allCheckboxAccepted,
            enableTalveRa,
            showDashFlow,
            selectedTalveRaType,
            { activity.onboardingFlowSteps.toInt() },
            { activity.pushOtpScreen() },
            activity::updateSelectedTrip,
            { navController.popBackStack() },
            {}
        )
    }

}
