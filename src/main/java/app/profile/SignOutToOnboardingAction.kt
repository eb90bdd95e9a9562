/*
 * Signs the current account out and sends the user to onboarding. When an account exists it saves
 * a last user name, logs out through AccountManager and launches LogoutCoroutine in the view
 * model's scope. In every case it then starts OnboardingActivity and finishes the context, which
 * must be an Activity.
 */
package app.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Patterns
import androidx.lifecycle.viewModelScope
import features.FeatureToggles
import kotlinx.coroutines.launch
import nl.talririx.features.onboarding.composables.OnboardingActivity
import prefs.PreferenceStore
import app.account2.AccountManager

class SignOutToOnboardingAction(
    private val viewModel: ProfileViewModel,
    private val context: Context,
) : Function0<Unit> {

    override fun invoke() {
        val application = viewModel.application
        val account = AccountManager.getInstance(application).user
        // With no signed-in user only the navigation below runs.
        if (account != null) {
            val userName = account.getUserName().orEmpty()
            // The user name is only remembered when it is an e-mail address and the toggle does not forbid it.
            val lastUserName = if (Patterns.EMAIL_ADDRESS.matcher(userName).matches()) {
                if (!FeatureToggles.forgetUserName.isEnabled(application)) {
                    userName
                } else {
                    ""
                }
            } else {
                ""
            }
            // An empty string is stored in the other cases, so a previously saved name is
            // overwritten rather than kept.
            PreferenceStore.loginStore.setLastUserName(application, lastUserName)
            AccountManager.getInstance(application).logOut()
            viewModel.viewModelScope.launch { LogoutCoroutine(viewModel).logout() }
        }
        context.startActivity(Intent(context, OnboardingActivity::class.java))
        (context as Activity).finish()
    }
}
