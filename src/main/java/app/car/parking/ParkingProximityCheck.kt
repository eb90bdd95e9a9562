package app.car.parking

import android.location.Location
import app.location3.GeoUtils
import kotlin.jvm.internal.Ref
import nl.talririx.parking.domain.model.Parking4411Location
import nl.talririx.parking.domain.model.Parking4411Session

/**
 * Sets [inRange] when the user's location is within a distance of 1000 of the parking location.
 */
class ParkingProximityCheck(
    val inRange: Ref.BooleanRef,
) : (Location, Parking4411Location, Parking4411Session) -> Unit {

    override fun invoke(
        userLoc: Location,
        parkingLoc: Parking4411Location,
        session: Parking4411Session,
    ) {
        if (GeoUtils.isWithinDistance(userLoc, parkingLoc.location, 1000)) {
            inRange.element = true
        }
    }
}
