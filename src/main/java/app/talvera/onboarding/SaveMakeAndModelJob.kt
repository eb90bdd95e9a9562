/*
 * Writes make and model into the view model's current vehicle profile and saves it; with no
 * profile loaded, nothing is changed or saved.
 */
package app.talvera.onboarding

import app.talvera.repository.VehicleProfileRepository

class SaveMakeAndModelJob(
        private val viewModel: TalveRaOnboardingViewModel,
        private val make: String,
        private val model: String
    ) {
    suspend fun run() {
        val profile = viewModel.vehicleProfile.value
        if (profile != null) {
            profile.make = make
            profile.model = model
            VehicleProfileRepository.getInstance(viewModel.application).saveVehicleProfile(profile)
        }
    }
}
