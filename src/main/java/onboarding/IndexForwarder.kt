/*
 * Adapts OnboardingViewModel.setStep into a plain (Int) -> Unit callback, passing each index
 * through unchanged.
 */
package onboarding

internal class IndexForwarder(internal val receiver: OnboardingViewModel) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        receiver.setStep(p1)
    }
}
