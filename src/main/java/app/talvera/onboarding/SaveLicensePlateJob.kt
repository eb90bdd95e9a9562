/*
 * Stores the given vehicle profile through the repository instance for the view model's
 * application; the caller sets the plate fields beforehand.
 */
package app.talvera.onboarding

import app.talvera.repository.VehicleProfileRepository
import nl.talririx.fmcore.data.model.vehicle.BaseVehicleProfile

class SaveLicensePlateJob(
        private val viewModel: TalveRaOnboardingViewModel,
        private val vehicleProfile: BaseVehicleProfile
    ) {
    suspend fun run() {
        VehicleProfileRepository.getInstance(viewModel.application).saveVehicleProfile(vehicleProfile)
    }
}
