/*
 * Renders the SMS verification destination. It decodes the route arguments from the back stack
 * entry, passes the phone number and sign-in type to SmsVerificationScreen, and forwards the back
 * and finish callbacks unchanged.
 */
package onboarding.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import onboarding.login.OnboardingLoginRegisterViewModel
import onboarding3.SmsVerificationScreen

class SmsVerificationContent(
    private val onBack: () -> Unit,
    private val onOpenFeature: () -> Unit,
    private val navController: NavHostController,
    private val viewModel: OnboardingLoginRegisterViewModel,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // toRoute rebuilds the SmsVerification object from the entry's arguments, so the metadata
        // is whatever was passed at navigate time.
        val route = entry.toRoute<OnboardingDestinations.SmsVerification>()
        val mfaMetadata = route.metadata.phoneNumber
        val signInType = route.metadata.signInType
        SmsVerificationScreen(
            onBackPressed = onBack,
            onFinishOnboarding = onOpenFeature,
            onNavigateToLocationScreen = {
                navController.navigate(OnboardingDestinations.Location) {
                    // Entries above the start destination are cleared, so going back from Location
                    // returns to the start rather than to SMS verification.
                    popUpTo(navController.graph.startDestinationId)
                }
            },
            onboardingLoginRegisterViewModel = viewModel,
            phoneNumber = mfaMetadata,
            signInType = signInType
        )
    }
}
