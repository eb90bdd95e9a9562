package app.trips

import nl.talririx.fmcore.data.model.vehicle.BaseVehicleProfile

/**
 * Reading the profile is synchronous. Saving suspends.
 */
interface VehicleProfileStore {
    fun getVehicleProfile(): BaseVehicleProfile?

    suspend fun saveVehicleProfile(profile: BaseVehicleProfile)
}
