/*
 * Provides the factory function that the ParkingDataManager singleton holder calls to build an
 * instance from a Context.
 */
package parking.manager

import android.content.Context

class ParkingDataManagerReference : (Context) -> ParkingDataManager {
    override fun invoke(p1: Context): ParkingDataManager {
        return ParkingDataManager(
            p1
        )
    }
    companion object {
        val instance: ParkingDataManagerReference = ParkingDataManagerReference()
    }
}
