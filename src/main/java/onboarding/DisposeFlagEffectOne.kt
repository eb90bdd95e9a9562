/*
 * Returns a DisposableEffectResult whose dispose sets the login-register view model's flag to
 * false, undoing EnableFlagCoroutineOne's setFlag(true).
 */
package onboarding

import androidx.compose.runtime.DisposableEffectResult
import onboarding.login.OnboardingLoginRegisterViewModel

fun DisposeFlagEffectOne(loginRegisterViewModel: OnboardingLoginRegisterViewModel): DisposableEffectResult {
    return object : DisposableEffectResult {
        override fun dispose() {
            loginRegisterViewModel.setFlag(false)
        }
    }
}
