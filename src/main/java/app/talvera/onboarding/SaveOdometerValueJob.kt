/*
 * Sets the current vehicle profile's odometer, widened from Int to Double, and saves it; a null
 * profile makes run a no-op.
 */
package app.talvera.onboarding

import app.talvera.repository.VehicleProfileRepository

class SaveOdometerValueJob(
        private val viewModel: TalveRaOnboardingViewModel,
        private val odometerValue: Int
    ) {
    suspend fun run() {
        val profile = viewModel.vehicleProfile.value
        if (profile != null) {
            profile.odometerValue = odometerValue.toDouble()
            VehicleProfileRepository.getInstance(viewModel.application).saveVehicleProfile(profile)
        }
    }
}
