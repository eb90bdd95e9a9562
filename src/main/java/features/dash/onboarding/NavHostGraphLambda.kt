/*
 * Builds the dash onboarding navigation graph with three destinations: congratulations, the pager
 * and the ready-to-use screen. Congratulations moves on to the pager, and the pager gets the
 * activity, feature flag and controller so it can navigate by itself. The ready screen closes the
 * activity. Each callback is wrapped in remember, keyed on what it captures, so recomposition
 * reuses the same lambda.
 */
package features.dash.onboarding

import androidx.compose.runtime.remember
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import kotlinx.coroutines.CoroutineScope
import nl.talririx.features.dash.onboarding.DashOnboardingActivity
import kotlinx.coroutines.launch

class NavHostGraphLambda(
    private val navController: NavHostController,
    private val activity: DashOnboardingActivity,
    private val featureEnabled: Boolean,
    private val scope: CoroutineScope,
) : (NavGraphBuilder) -> Unit {

    override fun invoke(builder: NavGraphBuilder) {
        // The tutorial button opens the pager, and back closes the whole activity rather
        // than popping the stack.
        builder.composable<DashOnboardingCongratulationsDestination>(typeMap = emptyMap(), deepLinks = emptyList()) {
            congratulationsScreen(
                continueClicked = remember(navController) {
                    { navController.navigate(DashOnboardingViewPagerDestination.INSTANCE) }
                },
                cancelClicked = remember(activity) {
                    { activity.finish() }
                },
            )
        }

        builder.composable<DashOnboardingViewPagerDestination>(typeMap = emptyMap(), deepLinks = emptyList()) {
            // The destination object is built and then called at once with this composable scope
            // and the back stack entry.
            DashOnboardingDestination(
                activity,
                showDashFlow = featureEnabled,
                navController = navController,
            )(this, it)
        }

        builder.composable<DashOnboardingReadyToUseDestination>(typeMap = emptyMap(), deepLinks = emptyList()) {
            DashOnboardingReadyToUseScreen(
                onClose = remember(scope, activity) {
                    { scope.launch(block = DashOnboardingActivity.ObserveParkingFlagCoroutine(activity, null)); activity.finish() }
                },
            )
        }
    }

}
