/*
 * Saves a vehicle profile through the manager's session repository when it is non-null, has a
 * non-empty license plate and a nonzero odometer value, and its plate differs from the first
 * stored profile's.
 */
package app.contextfactory

import nl.talririx.fmcore.data.model.vehicle.BaseVehicleProfile
import kotlinx.coroutines.CoroutineScope

internal class VehicleUpdateFromParse(
    private val profile: BaseVehicleProfile?,
    private val manager: TalveRaManager
) : suspend (CoroutineScope) -> Unit {
    /** The form the Parse profile lambda builds it in (its third argument is unused). */
    constructor(profile: BaseVehicleProfile?, manager: TalveRaManager, unused: Any?) : this(profile, manager)

    override suspend fun invoke(scope: CoroutineScope){
        profile?.let {
            val uSetProfile = profile;
            val vehicleProfileRepository = manager.sessionManager;
            val storedProfile = vehicleProfileRepository.getFirstProfileOrDefault();
            val licensePlate = uSetProfile.licensePlate;
            if( licensePlate.length > 0 ){
                // The comparison is exact: only an odometer of exactly 0.0 skips the save, while
                // 0.1 passes.
                if( uSetProfile.odometerValue!=0.0 ){
                    val plate = uSetProfile.licensePlate;
                    // A profile whose plate matches the stored plate is never saved, even if its
                    // odometer value has changed.
                    if( plate != storedProfile.licensePlate ){
                        vehicleProfileRepository.saveVehicleProfile(uSetProfile)
                    }
                }
            }
        }
    }
}
