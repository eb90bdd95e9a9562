package nl.talririx.models.data.talnelio

import org.joda.time.DateTime

/**
 * Trips to one destination that leave at about the same time of day: the window runs from
 * [WINDOW_MINUTES] before to [WINDOW_MINUTES] after the first trip's departure. [totalTrips]
 * counts every trip that left within the window, whatever its destination, so [probability] is
 * the share of those that went to [destinationPOIId].
 */
class Routine(firstTrip: TripByPOI, var totalTrips: Int) {
    val destinationPOIId: Int = firstTrip.arrivalPOIId
    val trips = arrayListOf(firstTrip)
    val minTime: DateTime = firstTrip.departureDateTime.minusMinutes(WINDOW_MINUTES)
    val maxTime: DateTime = firstTrip.departureDateTime.plusMinutes(WINDOW_MINUTES)

    val probability: Double get() = trips.size.toDouble() / totalTrips

    fun addTrip(trip: TripByPOI) {
        trips.add(trip)
    }

    override fun toString() = "Routine(destination=$destinationPOIId, trips=${trips.size}/$totalTrips)"

    companion object {
        const val WINDOW_MINUTES = 30
    }
}
