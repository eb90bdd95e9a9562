/*
 * Serializable route objects: a parameterless list route and a details route keyed by a string id.
 */
package nl.talririx.parking.domain.navigation

import kotlinx.serialization.Serializable

@Serializable
object ParkingHistoryDestinations {

    @Serializable
    object List

    @Serializable
    data class Details(val id: String)
}
