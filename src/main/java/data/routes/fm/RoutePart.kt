/*
 * Models one straight segment of a route between two LatLng points, precomputing geohash covers
 * and testing whether a position, and optionally a heading, lies on it.
 */
package data.routes.fm

import app.core.coroutines.mixHashValue
import app.location3.GeoUtils
import app.location3.cover
import com.google.android.gms.maps.model.LatLng
import java.io.Serializable
import nl.talririx.fmcore.data.model.geohash.GeoHash

class RoutePart(val start: LatLng, val end: LatLng) : Serializable {

    /**
     * Both sets come from cover with 5 and 7 as the second argument; a null result becomes an
     * empty set.
     */
    val geoHashes: Set<GeoHash> = cover(listOf(start, end), 5) ?: emptySet()
    val geoHashes7: Set<GeoHash> = cover(listOf(start, end), 7) ?: emptySet()
    /**
     * Holds GeoUtils.bearingBetween(start, end), the value isPointNearby compares headings
     * against.
     */
    val lengthMeters: Float = GeoUtils.bearingBetween(start, end)
    /**
     * Distance in metres from start to end via Location.distanceTo, computed on first access.
     */
    val lazyBounds = lazy { GeoUtils.toLocation(start).distanceTo(GeoUtils.toLocation(end)) }

    fun isPointNearby(
        latitude: Double,
        longitude: Double,
        thresholdMeters: Double,
        maxAngleDifference: Float?,
        locationBearing: Float?,
        mapBearing: Float?
    ): Boolean {
        if (maxAngleDifference != null) {
            val elementBearing = lengthMeters
            val locationAngle = locationBearing?.let { GeoUtils.angleDifference(it, elementBearing) } ?: 0f
            val mapAngle = mapBearing?.let { GeoUtils.angleDifference(it, elementBearing) }

            // Example: headings 40° off by location and 10° off by map give 10°, passing a 30°
            // limit; a null location bearing counts as 0°.
            val effectiveAngle = when {
                mapAngle != null -> minOf(locationAngle, mapAngle)
                else -> locationAngle
            }
            if (!(effectiveAngle <= maxAngleDifference)) return false
        }

        return GeoUtils.isPointOnPolyline(LatLng(latitude, longitude), listOf(start, end), thresholdMeters)
    }

    override fun equals(other: Any?): Boolean = other is RoutePart && other.start == start && other.end == end

    override fun hashCode(): Int = 0.mixHashValue(start).mixHashValue(end)

    override fun toString(): String = "RoutePart -> (${start.latitude},${start.longitude}) -> ($lengthMeters) -> (${geoHashes.joinToString { it.toString() }})"
}
