/*
 * Dispatches a one-argument UI callback by kind. Kind 0 passes the input to the login/register
 * view model as the new password. Any other kind treats the input as the auto-start toggle and
 * launches its coroutine on the main dispatcher.
 */
package onboarding.navigation

import app.core.coroutines.launchInScope as launchDetached
import features.dash.onboarding.AutoStartChangedCoroutine
import kotlinx.coroutines.Dispatchers
import nl.talririx.features.dash.onboarding.DashOnboardingActivity
import onboarding.login.OnboardingLoginRegisterViewModel

class FormSubmitAction(
    private val target: Any,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        when (kind) {
            0 -> {
                // The casts throw ClassCastException if the target or input does not match the
                // kind.
                val viewModel = target as OnboardingLoginRegisterViewModel
                viewModel.updatePassword(input as String)
            }
            else -> {
                val activity = target as DashOnboardingActivity
                val enabled = input as Boolean
                val viewModel = activity.viewModel
                launchDetached(Dispatchers.Main, AutoStartChangedCoroutine(viewModel, enabled))
            }
        }
    }
}
