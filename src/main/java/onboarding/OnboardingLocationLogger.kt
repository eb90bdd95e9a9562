/*
 * Logs the onboarding_location event with an empty value through the onboarding view model.
 */
package onboarding

suspend fun OnboardingLocationLogger(onboardingViewModel: OnboardingViewModel) {
    onboardingViewModel.logEvent("onboarding_location" to "" )
}
