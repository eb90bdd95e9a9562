package app.core.coroutines

import android.content.Context
import android.location.Location
import app.location3.getBestLastLocation
import app.location3.getLocationOrDefault
import app.location3.speedKmh
import app.location3.toGoogleLatLng
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil

fun Location.distanceMeters(location: Location?): Float {
    // A null location gives 0, the same result as an identical position.
    if (location == null) {
        return 0f
    }
    return distanceTo(location)
}

object LocationUtils {
    @JvmStatic
    fun distanceMeters(location: Location, other: Location?): Float = location.distanceMeters(other)

    @JvmStatic
    fun distanceBetween(location: Location, other: Location?): Float = location.distanceMeters(other)

    @JvmStatic
    fun getLocationOrDefault(context: Context): Location = context.getLocationOrDefault()

    @JvmStatic
    fun getLastKnownLocation(context: Context): Location? = context.getBestLastLocation()

    @JvmStatic
    fun getSpeed(location: Location): Float = location.speedKmh()

    @JvmStatic
    fun speed(location: Location): Float = location.speedKmh()

    /** Whether [location] lies within [toleranceMeters] of the [track]. */
    @JvmStatic
    fun isOnTrack(location: Location, track: List<LatLng>, toleranceMeters: Double): Boolean =
        PolyUtil.isLocationOnPath(location.toGoogleLatLng(), track, false, toleranceMeters)
}
