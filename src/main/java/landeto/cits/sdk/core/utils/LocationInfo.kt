/*
 * Keeps the current location and a history of earlier ones. Each time currentLocation changes, the
 * replaced value is pushed to the front of a list capped at 20, newest first.
 */
package landeto.cits.sdk.core.utils

import android.location.Location

import java.util.ArrayList
import java.util.Collections

object LocationInfo {

    private val locations: MutableList<Location> = Collections.synchronizedList(ArrayList())

    @JvmStatic
    var currentLocation: Location? = null
        set(value) {
            if (field != value) {
                currentLocation?.let {
                    addPreviousLocation(location = it)
                }
                field = value
            }
        }

    @JvmStatic
    @Synchronized
    private fun addPreviousLocation(location: Location) {
        // Locations without a bearing are never added to the history.
        if (location.hasBearing()) {
            locations.add(0, location)

            if (locations.size > 20) {
                locations.removeAt(locations.lastIndex)
            }
        }
    }

    @JvmStatic
    fun getPreviousLocations(): ArrayList<Location> {
        // Returns a copy, so callers cannot change the shared list.
        return ArrayList(locations)
    }
}
