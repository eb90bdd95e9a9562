/*
 * Suspends until the view model's preferences finish loadData, and returns its result.
 */
package app.talvera.onboarding


class OdometerValueJob(
        private val viewModel: TalveRaOnboardingViewModel
    ) {
    suspend fun run() = viewModel.preferences.loadData()
}
