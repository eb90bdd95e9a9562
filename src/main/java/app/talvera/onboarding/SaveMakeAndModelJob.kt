package app.talvera.onboarding

import app.talvera.repository.VehicleProfileRepository
import nl.talririx.features.talvera.onboarding.TalveRaOnboardingViewModel

class SaveMakeAndModelJob(
        private val viewModel: TalveRaOnboardingViewModel,
        private val make: String,
        private val model: String
    ) {
    suspend fun run() {
        // With no profile loaded, make and model are neither set nor saved. Both are set before
        // the single save.
        val profile = viewModel.vehicleProfile.value
        if (profile != null) {
            profile.setMake(make)
            profile.setModel(model)
            VehicleProfileRepository.getInstance(viewModel.context).saveVehicleProfile(profile)
        }
    }
}
