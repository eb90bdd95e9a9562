/*
 * Resets the onboarding view model's step state to null when invoked.
 */
package nl.talririx.features.onboarding.composables

import onboarding.OnboardingViewModel

class ClearErrorAction(private val receiver: OnboardingViewModel) : () -> Unit {
    override fun invoke() {
        receiver.stepState.value = null
    }
}
