package features.dash.onboarding

/**
 * Persists the auto-start toggle and returns once save completes.
 */
suspend fun autoStartChangedCoroutine(viewModel: DashOnboardingViewModel, enabled: Boolean) {
    viewModel.container.autoStartEnabled.save(enabled)
}
