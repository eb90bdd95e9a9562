/*
 * Sets the activity's loading flag, then runs Google sign-in in the activity's lifecycle scope,
 * which cancels the coroutine once the activity is destroyed.
 */
package nl.talririx.features.onboarding.composables

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.onboarding.SignInWithGoogleCoroutine

class LoginReadyAction(private val receiver: OnboardingActivity) : () -> Unit {
    override fun invoke() {
        receiver.loadingState.value = true
        receiver.lifecycleScope.launch {
            SignInWithGoogleCoroutine(receiver)()
        }
    }
}
