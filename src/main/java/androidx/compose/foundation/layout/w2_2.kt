/*
 * Outside mode 0, asks the captured ParkingPinOverlay whether a location matches a feature and
 * returns matchesFeature's answer unchanged. It passes the current location, an optional second
 * location and a list taken from p2.
 */
package androidx.compose.foundation.layout

import nl.talririx.parking.domain.model.Parking4411Location
import app.parking.ParkingPinOverlay

class w2_2(
    @JvmField val b: Any?,
    @JvmField val a: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        when (a) {
            0 -> throw UnsupportedOperationException() // the library's own lambda (the library runs its own); never built here
            else -> {
                val overlay = b as ParkingPinOverlay
                val currentLocation = p0 as Parking4411Location
                // Only p1 may be null. The casts on p0 and p2 throw if those arguments are null or
                // have another type, and p2 must be an ArrayList.
                val otherLocation = p1 as Parking4411Location?
                val list = p2 as ArrayList<*>
                return overlay.matchesFeature(currentLocation, otherLocation, list)
            }
        }
    }
}
