package app.torvivia

import app.trips.db.TripDao
import javax.inject.Inject
import nl.talririx.triphistory.domain.model.FMTrip

class TripSaver @Inject constructor(
    private val dataSource: TripDao
) {

    suspend fun saveTrip(trip: FMTrip) {
        // Deleting first means the table ends holding only this trip.
        dataSource.deleteAllTrips()
        dataSource.insertTrips(arrayOf(trip))
    }

}
