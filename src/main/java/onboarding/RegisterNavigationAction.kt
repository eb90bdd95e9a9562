/*
 * Click handler that switches the shared login session into register mode and then pushes the
 * Register route onto the back stack.
 */
package onboarding

import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey
import app.navigation.routes.Register
import onboarding.login.OnboardingLoginRegisterViewModel
import onboarding.login.OnboardingLoginRegisterViewModel.LoginType

class RegisterNavigationAction(
    private val session: OnboardingLoginRegisterViewModel,
    private val backStack: NavBackStack<NavKey>,
) : () -> Unit {

    override fun invoke() {
        // The session is updated before the push, so the Register destination already sees
        // LoginType.REGISTER when it composes.
        session.setShown(false)
        session.loginType.value = LoginType.REGISTER
        backStack.add(Register)
    }
}
