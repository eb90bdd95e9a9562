package app.core.coroutines

import android.location.Location

fun Location.distanceMeters(location: Location?): Float {
    // A null location gives 0, the same result as an identical position.
    if (location == null) {
        return 0f
    }
    return distanceTo(location)
}
