/*
 * Suspending wrapper that sets the login-register view model's flag to true.
 */
package onboarding

import onboarding.login.OnboardingLoginRegisterViewModel

suspend fun EnableFlagCoroutineOne(viewModel: OnboardingLoginRegisterViewModel) {
    viewModel.setFlag(true)
}
