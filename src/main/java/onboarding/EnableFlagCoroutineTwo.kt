/*
 * Sets the login-register view model's flag to true from a coroutine.
 */
package onboarding

import onboarding.login.OnboardingLoginRegisterViewModel

suspend fun EnableFlagCoroutineTwo(viewModel: OnboardingLoginRegisterViewModel) {
    viewModel.setFlag(true)
}
