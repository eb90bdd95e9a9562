/*
 * Holds from and to strings plus an optional FMTrip type for generating a trip.
 */
package nl.talririx.triphistory.data.model.request

import nl.talririx.triphistory.domain.model.FMTrip

data class GenerateTripRequest(
    val from: String,
    val to: String,
    val type: FMTrip.Type?,
)
