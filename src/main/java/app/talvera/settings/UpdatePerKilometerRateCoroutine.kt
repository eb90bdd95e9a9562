/*
 * Saves the whole given vehicle profile through the settings view model's talveRaManager.
 */
package app.talvera.settings

import nl.talririx.fmcore.data.model.vehicle.BaseVehicleProfile

suspend fun TalveRaSettingsViewModel.updatePerKilometerRate(vehicleProfile: BaseVehicleProfile) {
  talveRaManager.saveVehicleProfile(vehicleProfile)
}
