/*
 * Runs when the destination is reached: after a half-second delay it stops navigation. If a
 * trip-statistics user is logged in, it also raises the finished-navigation count in both the
 * preference and the saved trip data.
 */
package app.navigation

import app.progress.PrefKeys
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds
import tripstats.TripStatisticsManager

class DestinationReachedJob(private val manager: BaseNavigationManager) {
    suspend fun run() {
        delay(0.5.seconds)
        manager.stopNavigation()

        // Trip Logging
        val context = manager.context
        // From here on, manager names TripStatisticsManager and shadows the constructor's
        // navigation manager.
        val manager = TripStatisticsManager
        if (TripStatisticsManager.isLoggedIn()) {
            val nrOfNavsFinished = PrefKeys.userFinishedNavigation.getInt(context)
            PrefKeys.userFinishedNavigation.putInt(nrOfNavsFinished + 1, context)
            with(manager) {
                // Locking on TripStatisticsManager keeps the read, increment and save of tripData
                // together for any other code that locks the same object.
                synchronized(this) {
                    val tripData = tripData
                    tripData.navigationFinished = tripData.navigationFinished + 1
                    saveTripData(context, false)
                }
            }
        }
    }
}
