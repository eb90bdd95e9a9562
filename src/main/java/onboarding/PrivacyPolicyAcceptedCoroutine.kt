/*
 * Marks the privacy policy as accepted by saving true to DataStore, so callers must invoke it from
 * a coroutine.
 */
package onboarding

class PrivacyPolicyAcceptedCoroutine(
    private val viewModel: OnboardingViewModel,
) {

    suspend operator fun invoke() {
        viewModel.preferences.dataStore.privacyPolicyAccepted.save(true)
    }
}
