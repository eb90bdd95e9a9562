/*
 * Saves the warnings switch value unchanged into dashModeAllWarningsDisabled.
 */
package features.dash.onboarding

suspend fun warningsChangedCoroutine(viewModel: DashOnboardingViewModel, enabled: Boolean) {
    viewModel.container.dashModeAllWarningsDisabled.save(enabled)
}
