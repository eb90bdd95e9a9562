/*
 * Orders parking locations by straight-line distance from a fixed reference point, nearest first,
 * for use with sortedWith.
 */
package app.car.parking

import android.location.Location
import nl.talririx.parking.domain.model.Parking4411Location

internal class DistanceComparator(private val location: Location): Comparator<Any> {

    override fun compare(o1: Any, o2: Any): Int {
        // Both arguments must be Parking4411Location; anything else throws ClassCastException.
        val loc1 = (o1 as Parking4411Location).location
        val loc2 = (o2 as Parking4411Location).location
        val distance1 = location.distanceTo(loc1)
        val distance2 = location.distanceTo(loc2)

        return compareValues(distance1, distance2)
    }
}
