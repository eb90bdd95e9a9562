/*
 * Mutable data holder that pairs a zone-membership flag with the active session, the current zone
 * and an optional stopped session, which defaults to null.
 */
package nl.talririx.parking.domain.bus

import nl.talririx.parking.domain.model.Parking4411Session
import nl.talririx.parking.domain.model.Parking4411Zone

data class Parking4411Update(
    var isInParkingZone: Boolean,
    var activeParkingSession: Parking4411Session?,
    var currentParkingZone: Parking4411Zone?,
    var stoppedSession: Parking4411Session? = null,
) {}
