/*
 * Answers trip-cache questions against the vehicle repository's stored trips. hasSimilarTrip looks
 * for a stored trip with the same start location group on the same weekday, within 90 minutes of
 * time of day. deleteOldTrips drops trips that started over two weeks ago, and fetchRemote just
 * delegates to the search provider.
 */
package app.navigate.repository

import android.content.Context
import app.commute.CommuteDataSource
import app.di.dependencies.DependencyHolder
import app.geocoding.GeocoderSearchProvider
import commute.CommuteInformation
import java.util.Calendar
import javax.inject.Inject

/**
 * Manages trip-related cache logic: similarity checks, old-trip deletion,
 * and remote fetching.
 */
class TripCacheManager @Inject constructor(
    val context: Context,
    val vehicleRepository: DependencyHolder,
    private val tripSyncer: GeocoderSearchProvider,
    commuteDataSource: CommuteDataSource
) {

    suspend fun fetchRemote(search: String) = tripSyncer.getDestinationsForSearchString(search)

    suspend fun hasSimilarTrip(commuteInformation: CommuteInformation): Boolean {
        for (cachedTrip in vehicleRepository.repository.get()) {
            val cachedClone = cachedTrip.startLocationGroup
            // The clones let the set and add calls below change copies, not the start dates of the
            // stored or searched trip.
            val cachedCal = cachedTrip.startDate.clone() as Calendar
            val searchClone = commuteInformation.startLocationGroup
            val searchCal = commuteInformation.startDate.clone() as Calendar

            if (cachedClone == searchClone) {

                // Weekday is checked first, so 23:30 and 00:30 the next day never match, although
                // they are an hour apart.
                if (cachedCal.get(Calendar.DAY_OF_WEEK) == searchCal.get(Calendar.DAY_OF_WEEK)) {
                    // Both dates are moved into the same week so only weekday and time of day are compared
                    cachedCal.set(Calendar.YEAR, searchCal.get(Calendar.YEAR))
                    cachedCal.set(Calendar.WEEK_OF_YEAR, 1)
                    searchCal.set(Calendar.WEEK_OF_YEAR, 1)

                    // Example: a cached Monday 08:00 gives the window 06:30 to 09:30, so a Monday
                    // 09:15 search returns true.
                    val calFrom = cachedCal.clone() as Calendar
                    calFrom.add(Calendar.MINUTE, -90)

                    val calTo = cachedCal.clone() as Calendar
                    calTo.add(Calendar.MINUTE, 90)

                    if (searchCal in calFrom..calTo) {
                        return true
                    }
                }
            }
        }

        return false
    }

    suspend fun deleteOldTrips() {
        val vehicleDatabase = vehicleRepository.repository

        val tripsToRemove = mutableListOf<CommuteInformation>()

        // Trips that started more than two weeks ago are removed
        val calendar = Calendar.getInstance().apply {
            add(Calendar.WEEK_OF_YEAR, -2)
        }

        vehicleDatabase.get().forEach {
            if (it.startDate.before(calendar)) {
                tripsToRemove.add(it)
            }
        }

        // Matches are deleted in one call after the scan; with none, delete gets an empty argument
        // list.
        vehicleDatabase.delete(*tripsToRemove.toList().toTypedArray())
    }
}
