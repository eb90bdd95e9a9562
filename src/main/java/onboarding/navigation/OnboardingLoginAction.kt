package onboarding.navigation

import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import onboarding.OnboardingViewModel
import onboarding.login.OnboardingLoginRegisterViewModel

class OnboardingLoginAction(
    val loginRegisterViewModel: OnboardingLoginRegisterViewModel,
    val onboardingViewModel: OnboardingViewModel,
    val navController: NavHostController,
    val isLoggedIn: State<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Loading is cleared before the login type changes, so the next screen never starts with a
        // spinner.
        loginRegisterViewModel.setLoading(false)
        loginRegisterViewModel.loginType.value = OnboardingLoginRegisterViewModel.LoginType.LOGIN
        onboardingViewModel.logEvent("onboarding_app_loginmail" to "")
        // Logged out goes on to the login screen. Otherwise it pops back. launchSingleTop stops
        // repeated taps from stacking duplicate destinations.
        if (!isLoggedIn.value) {
            navController.navigate(OnboardingDestinations.Login) { launchSingleTop = true }
        } else {
            navController.popBackStack()
        }
    }
}
