/*
 * Logs a location_permission_denied action event through the activity's onboarding view model when
 * invoked.
 */
package nl.talririx.features.onboarding.composables

class LocationDeniedAction(private val receiver: OnboardingActivity) : () -> Unit {
    override fun invoke() {
        receiver.onboardingViewModel.logEvent("action" to "location_permission_denied")
    }
}
