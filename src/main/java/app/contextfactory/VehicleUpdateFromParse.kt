package app.contextfactory

import nl.talririx.fmcore.data.model.vehicle.BaseVehicleProfile

internal class VehicleUpdateFromParse(
    private val profile: BaseVehicleProfile?,
    private val manager: DefaultTripHistoryManager
) {
    /**
     * Writes the profile only when it is non-null, has a plate, has a non-zero odometer and its
     * plate differs from the stored one. Otherwise nothing is saved.
     */
    suspend operator fun invoke(  ){
        profile?.let {
            val uSetProfile = profile;
            val vehicleProfileRepository = manager.sessionManager;
            val storedProfile = vehicleProfileRepository.getFirstProfileOrDefault();
            val licensePlate = uSetProfile.licensePlate;
            if( licensePlate.length > 0 ){
                if( uSetProfile.odometerValue!=0.0 ){
                    val plate = uSetProfile.licensePlate;
                    if( plate != storedProfile.licensePlate ){
                        vehicleProfileRepository.saveVehicleProfile(uSetProfile)
                    }
                }
            }
        }
    }
}
