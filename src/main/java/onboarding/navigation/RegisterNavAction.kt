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
        viewModel.setLoginMode(false)
        viewModel.selectedType.value = OnboardingLoginRegisterViewModel.Type.REGISTER
        // When already in register mode, pop back instead of pushing. Otherwise launchSingleTop
        // keeps a second HomeDestination off the top of the stack.
        if (isRegisterMode.value) {
            navController.popBackStack()
        } else {
            navController.navigate(
                route = HomeDestination,
                builder = { launchSingleTop = true }
            )
        }
    }
}
