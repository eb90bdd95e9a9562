package nl.talririx.models.data.talnelio

import org.joda.time.DateTime

/** A past trip from one point of interest to another (a row of trips_by_cluster). */
data class TripByPOI(
    val departurePOIId: Int,
    val arrivalPOIId: Int,
    val departureDateTime: DateTime,
    val arrivalDateTime: DateTime,
)
