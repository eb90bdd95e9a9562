/*
 * Forwards each invocation to the activity's navigateToMain and changes nothing else.
 */
package nl.talririx.features.onboarding.composables

class NavigateToMainAction(private val receiver: OnboardingActivity) : () -> Unit {
    override fun invoke() {
        receiver.navigateToMain()
    }
}
