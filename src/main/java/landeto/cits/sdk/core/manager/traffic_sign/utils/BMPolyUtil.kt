package landeto.cits.sdk.core.manager.traffic_sign.utils

import landeto.cits.sdk.core.model.data.LatLng
import kotlin.math.PI
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

private const val EARTH_RADIUS_METERS = 6371009.0

/**
 * Polyline helpers on the SDK's LatLng: decoding an encoded polyline (the 5-digit polyline
 * algorithm), the distance from a point to a segment, and which segment of a path a point lies
 * on within a tolerance.
 */
internal object BMPolyUtil {

    fun decode(encodedPath: String): List<LatLng> {
        val path = ArrayList<LatLng>()
        var index = 0
        var lat = 0
        var lng = 0
        while (index < encodedPath.length) {
            var result = 1
            var shift = 0
            var b: Int
            do {
                b = encodedPath[index++].code - 63 - 1
                result += b shl shift
                shift += 5
            } while (b >= 0x1f)
            lat += if (result and 1 != 0) (result shr 1).inv() else result shr 1

            result = 1
            shift = 0
            do {
                b = encodedPath[index++].code - 63 - 1
                result += b shl shift
                shift += 5
            } while (b >= 0x1f)
            lng += if (result and 1 != 0) (result shr 1).inv() else result shr 1

            path.add(LatLng(lat * 1e-5, lng * 1e-5))
        }
        return path
    }

    /** Metres from p to the segment start-end (to the nearer end when p projects outside it). */
    fun distanceToLine(p: LatLng, start: LatLng, end: LatLng): Double {
        if (start == end) return distance(start, p)
        val s0lat = p.latitude.toRadians()
        val s0lng = p.longitude.toRadians()
        val s1lat = start.latitude.toRadians()
        val s1lng = start.longitude.toRadians()
        val s2lat = end.latitude.toRadians()
        val s2lng = end.longitude.toRadians()
        val s2s1lat = s2lat - s1lat
        val s2s1lng = s2lng - s1lng
        val u = ((s0lat - s1lat) * s2s1lat + (s0lng - s1lng) * s2s1lng) /
            (s2s1lat * s2s1lat + s2s1lng * s2s1lng)
        if (u <= 0) return distance(p, start)
        if (u >= 1) return distance(p, end)
        val su = LatLng(
            start.latitude + u * (end.latitude - start.latitude),
            start.longitude + u * (end.longitude - start.longitude)
        )
        return distance(p, su)
    }

    /**
     * The index of the first segment of poly that point lies within tolerance metres of, or -1.
     * geodesic is accepted for the callers; segments are measured as above.
     */
    @Suppress("UNUSED_PARAMETER")
    fun locationIndexOnPath(point: LatLng, poly: List<LatLng>, geodesic: Boolean, tolerance: Double): Int {
        if (poly.isEmpty()) return -1
        if (poly.size == 1) return if (distance(point, poly[0]) <= tolerance) 0 else -1
        for (i in 0 until poly.size - 1) {
            if (distanceToLine(point, poly[i], poly[i + 1]) <= tolerance) return i
        }
        return -1
    }

    private fun distance(a: LatLng, b: LatLng): Double {
        val dLat = (b.latitude - a.latitude).toRadians()
        val dLng = (b.longitude - a.longitude).toRadians()
        val h = sin(dLat / 2) * sin(dLat / 2) +
            cos(a.latitude.toRadians()) * cos(b.latitude.toRadians()) * sin(dLng / 2) * sin(dLng / 2)
        return 2 * EARTH_RADIUS_METERS * asin(sqrt(h.coerceAtMost(1.0)))
    }
}

/**
 * Spherical helpers on the SDK's LatLng.
 */
internal object BMSphericalUtil {

    /** The initial bearing from one point to another, in degrees from -180 to 180. */
    fun computeHeading(from: LatLng, to: LatLng): Double {
        val fromLat = from.latitude.toRadians()
        val toLat = to.latitude.toRadians()
        val dLng = (to.longitude - from.longitude).toRadians()
        val heading = atan2(
            sin(dLng) * cos(toLat),
            cos(fromLat) * sin(toLat) - sin(fromLat) * cos(toLat) * cos(dLng)
        )
        return heading * 180 / PI
    }
}

private fun Double.toRadians(): Double = this * PI / 180
