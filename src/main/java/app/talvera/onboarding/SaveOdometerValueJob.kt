package app.talvera.onboarding

import app.talvera.repository.VehicleProfileRepository
import nl.talririx.features.talvera.onboarding.TalveRaOnboardingViewModel

class SaveOdometerValueJob(
        private val viewModel: TalveRaOnboardingViewModel,
        private val odometerValue: Int
    ) {
    suspend fun run() {
        // With no profile loaded, the odometer value is neither set nor saved.
        val profile = viewModel.vehicleProfile.value
        if (profile != null) {
            profile.setOdometerValue(odometerValue)
            VehicleProfileRepository.getInstance(viewModel.context).saveVehicleProfile(profile)
        }
    }
}
