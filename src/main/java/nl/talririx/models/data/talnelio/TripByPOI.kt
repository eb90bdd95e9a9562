package nl.talririx.models.data.talnelio

import org.joda.time.DateTime

/** A trip between two points of interest (a row of trips_by_cluster): from where to where, and when. */
data class TripByPOI(
    val departurePOIId: Int,
    val arrivalPOIId: Int,
    val departureDateTime: DateTime,
    val arrivalDateTime: DateTime,
)
