package onboarding.navigation

import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import onboarding.login.OnboardingLoginRegisterViewModel

class RegisterNavAction(
    private val viewModel: OnboardingLoginRegisterViewModel,
    private val navController: NavHostController,
    private val isRegisterMode: State<Boolean>
) : () -> Unit {
    override fun invoke() {
        viewModel.enableRegister()
        // When already in register mode, pop back instead of pushing. Otherwise launchSingleTop
        // keeps a second Register off the top of the stack.
        if (isRegisterMode.value) {
            navController.popBackStack()
        } else {
            navController.navigate(
                route = OnboardingDestinations.Register,
                builder = { launchSingleTop = true }
            )
        }
    }
}
