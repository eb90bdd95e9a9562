/*
 * Logs a location_permission_granted action event, then starts TalririxBaseService with the
 * activity as its context.
 */
package nl.talririx.features.onboarding.composables

import nl.talririx.services.base.TalririxBaseService

class LocationGrantedAction(private val receiver: OnboardingActivity) : () -> Unit {
    override fun invoke() {
        receiver.onboardingViewModel.logEvent("action" to "location_permission_granted")
        TalririxBaseService.start(receiver)
    }
}
