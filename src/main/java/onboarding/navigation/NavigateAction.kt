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
            // screen beneath LocationDestination.
            0 -> navController.navigate(
                route = LocationDestination,
                builder = { popUpTo(navController.graph.startDestinationId) }
            )
            else -> navController.navigate(DashOnboardingReadyToUseDestination)
        }
    }
}
