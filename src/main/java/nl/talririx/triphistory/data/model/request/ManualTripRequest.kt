package nl.talririx.triphistory.data.model.request

import nl.talririx.triphistory.domain.model.FMTrip

/**
 * Distances mix types: distanceKm is whole kilometres while privateDetourDistanceKm keeps
 * fractions.
 */
data class ManualTripRequest(
    val type: FMTrip.Type?,
    val startTime: String,
    val endTime: String,
    val distanceKm: Int,
    val privateDetourDistanceKm: Double,
    val startCoordinate: Coordinate,
    val endCoordinate: Coordinate,

    // Means that the endTime may overlap the start time of the next trip and vice versa
    var allowOverlap: Boolean = false,
) {
    data class Coordinate(
        val lat: Double,
        val lon: Double,
    )
}
