/*
 * Logs a location_permission_maybe_later action event through the activity's onboarding view model
 * when invoked.
 */
package nl.talririx.features.onboarding.composables

class LocationLaterAction(private val receiver: OnboardingActivity) : () -> Unit {
    override fun invoke() {
        receiver.onboardingViewModel.logEvent("action" to "location_permission_maybe_later")
    }
}
