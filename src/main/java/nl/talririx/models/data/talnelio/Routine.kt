package nl.talririx.models.data.talnelio

import org.joda.time.DateTime

/**
 * Trips to one destination that leave around the same time of day: the window runs from
 * [WINDOW_MINUTES] before to [WINDOW_MINUTES] after the first trip's departure. [totalTrips] counts
 * every trip that left in the window, whatever its destination, so [probability] is the share of
 * them that went to [destinationPOIId].
 */
class Routine(firstTrip: TripByPOI, var totalTrips: Int) {
    val destinationPOIId: Int = firstTrip.arrivalPOIId

    val minTime: DateTime = firstTrip.departureDateTime.minusMinutes(WINDOW_MINUTES)

    val maxTime: DateTime = firstTrip.departureDateTime.plusMinutes(WINDOW_MINUTES)

    val trips: MutableList<TripByPOI> = mutableListOf(firstTrip)

    val probability: Double get() = if (totalTrips == 0) 0.0 else trips.size.toDouble() / totalTrips

    fun addTrip(trip: TripByPOI) {
        trips.add(trip)
    }

    companion object {
        const val WINDOW_MINUTES = 30
    }
}
