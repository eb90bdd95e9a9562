/*
 * Reads and writes the odometer value stored on the local vehicle profile.
 */
package app.odometer

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.talvera.repository.VehicleProfileRepository

class LocalOdometerDatasource @Inject constructor(
    private val vehicleProfileRepository: VehicleProfileRepository
) {
    /**
     * Returns null when no profile exists.
     */
    suspend fun getOdometerValue() = vehicleProfileRepository.getVehicleProfile()?.odometerValue

    suspend fun setOdometerValue(newOdometer: Double) = withContext(Dispatchers.IO) {
        // Without a profile, returns false and saves nothing. Otherwise the value is written and
        // the profile saved on the IO dispatcher.
        val vehicle = vehicleProfileRepository.getVehicleProfile() ?: return@withContext false

        vehicle.odometerValue = newOdometer
        vehicleProfileRepository.saveVehicleProfile(vehicle)
        true
    }

}
