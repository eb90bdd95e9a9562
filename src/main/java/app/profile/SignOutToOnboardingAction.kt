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
import session.UserSession

class SignOutToOnboardingAction(
    private val viewModel: ProfileViewModel,
    private val context: Context,
) : Function0<Unit> {

    /**
     * Onboarding is started even when no account is signed in, and context must be an Activity.
     */
    override fun invoke() {
        val application = viewModel.app
        val account = UserSession.getInstance(application).account
        if (account != null) {
            val userName = account.userName
            // The user name is only remembered when it is an e-mail address and the toggle does not forbid it.
            val lastUserName = if (Patterns.EMAIL_ADDRESS.matcher(userName).matches()) {
                // With the toggle enabled, an empty name overwrites any remembered one.
                if (!FeatureToggles.forgetUserName.isEnabled(application)) {
                    account.userName
                } else {
                    ""
                }
            } else {
                ""
            }
            // The name is stored before the session is cleared.
            PreferenceStore.loginStore.setLastUserName(application, lastUserName)
            UserSession.getInstance(application).clear()
            viewModel.viewModelScope.launch(block = SignOutCleanupTask(viewModel, null))
        }
        context.startActivity(Intent(context, OnboardingActivity::class.java))
        (context as Activity).finish()
    }
}
