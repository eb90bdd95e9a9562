/*
 * Logs onboarding_start, paired with an empty string, through the onboarding view model's
 * logEvent.
 */
package onboarding

suspend fun OnboardingStartLogger(onboardingViewModel: OnboardingViewModel) {
    onboardingViewModel.logEvent("onboarding_start" to "" )
}
