package onboarding

internal class IndexForwarder(internal val receiver: OnboardingViewModel) : (Int) -> Unit {
    /**
     * Passes the index unchanged to saveStep; nothing here checks its range.
     */
    override fun invoke(p1: Int) {
        receiver.saveStep(p1)
    }
}
