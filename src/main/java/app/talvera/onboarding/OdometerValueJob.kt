package app.talvera.onboarding

import nl.talririx.features.talvera.onboarding.TalveRaOnboardingViewModel

class OdometerValueJob(
        private val viewModel: TalveRaOnboardingViewModel
    ) {
    /**
     * Only loads the preference data and returns loadData's result unchanged.
     */
    suspend fun run() = viewModel.preferences.loadData()
}
