package app.torvivia

import androidx.lifecycle.LiveData
import app.trips.db.TripDao
import javax.inject.Inject
import nl.talririx.triphistory.domain.model.FMTrip

class TripSaver @Inject constructor(
    private val dataSource: TripDao
) {
    val trips: LiveData<List<FMTrip>> = dataSource.getAllTrips()

    /** Trips whose generation failed since the app started. */
    var tripRetryCount = 0
        private set

    /** The trip saved last, or null when none is stored. */
    suspend fun load(): FMTrip? = dataSource.getLatestTrip()

    fun increaseTripRetryCount() {
        tripRetryCount++
    }

    suspend fun saveTrip(trip: FMTrip) {
        // Deleting first means the table ends holding only this trip.
        dataSource.deleteAllTrips()
        dataSource.insertTrips(arrayOf(trip))
    }

}
