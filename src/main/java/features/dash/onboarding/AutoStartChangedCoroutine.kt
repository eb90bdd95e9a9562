package features.dash.onboarding

/**
 * Persists the auto-start toggle and returns once save completes.
 */
suspend fun autoStartChangedCoroutine(viewModel: DashOnboardingViewModel, enabled: Boolean) {
    viewModel.container.dashModeAutostartDisabled.save(!enabled)
}

/**
 * The auto-start switch's change as a job that can be launched on its own (the pager's auto-start
 * callback, onboarding.navigation.FormSubmitAction kind 1, starts it).
 */
class AutoStartChangedCoroutine(
    private val viewModel: DashOnboardingViewModel,
    private val enabled: Boolean,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        autoStartChangedCoroutine(viewModel, enabled)
    }
}
