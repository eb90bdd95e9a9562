/*
 * Pairs the current parking trip advice with a newly advised one, and records whether the switch
 * is because the parking is full or almost full.
 */
package nl.talririx.models.data.events

import landeto.cits.sdk.core.model.response.parking.tripadvice.ParkingsTripAdvice

data class ParkingGuidanceEvent(
    val currentParkingsTripAdvice: ParkingsTripAdvice,
    val newlyAdvicedParkingsTripAdvice: ParkingsTripAdvice,
    val reason: Reason,
) {
    enum class Reason {
        PARKING_FULL,
        PARKING_ALMOST_FULL,
    }
}
