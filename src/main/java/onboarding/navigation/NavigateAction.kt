package onboarding.navigation

import androidx.navigation.NavHostController
import features.dash.onboarding.DashOnboardingReadyToUseDestination

class NavigateAction(
    private val navController: NavHostController,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // popUpTo the start destination removes every entry above it, leaving only the start
            // screen beneath the location screen.
            0 -> navController.navigate(
                route = OnboardingDestinations.Location,
                builder = { popUpTo(navController.graph.startDestinationId) }
            )
            else -> navController.navigate(DashOnboardingReadyToUseDestination.INSTANCE)
        }
    }
}
