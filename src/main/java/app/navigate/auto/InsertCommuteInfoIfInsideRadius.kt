/*
 * Stores the pending commute prediction when the last known location is near the latest
 * destination found for a given key. It then clears the prediction so that a later call cannot
 * insert it a second time.
 */
package app.navigate.auto

import app.location3.getBestLastLocation
import nl.talririx.fmcore.data.databases.DestinationDatabase

class InsertCommuteInfoIfInsideRadius(
    private val useCase: StartNavigationAutomaticallyUseCase,
    private val radius: Int,
) {
    suspend fun invoke() {
        val instance =
            DestinationDatabase.getDatabase(
                useCase.context,
            )
        val destinationDao = instance.getDestinationDao()
        val int: Int = radius
        // The radius value is passed here as the group key for the lookup, and the distance limit
        // comes from isWithinRadius.
        val destination = destinationDao.getLatestByGroup(int)
        val context = useCase.context
        if (useCase.isWithinRadius(context.getBestLastLocation(), destination)) {
            val commuteInformation = useCase.commuteInfo
            // If no prediction is pending, nothing is inserted, even when the location is in
            // range.
            if (commuteInformation != null) {
                useCase.commuteRepository.vehicleRepository.repository
                    .insert(commuteInformation)
                useCase.commuteInfo = null
            }
        }
    }
}
