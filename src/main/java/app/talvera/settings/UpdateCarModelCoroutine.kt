/*
 * Saves the whole given vehicle profile through the view model's profileRepository.
 */
package app.talvera.settings

import nl.talririx.fmcore.data.model.vehicle.BaseVehicleProfile

suspend fun TalveRaVehicleSettingsViewModel.updateCarModel(vehicleProfile: BaseVehicleProfile) {
  profileRepository.saveVehicleProfile(vehicleProfile)
}
