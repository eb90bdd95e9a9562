/*
 * Converts between Android Location, Google Maps LatLng and MapLibre LatLng, computes bearings and
 * distances, and tests positions and headings against a route polyline. Polyline matching is
 * layered: findMatchingSegment finds the segment near a point with PolyUtil.locationIndexOnPath
 * and compares that segment's bearing with a reference bearing through angleDifference, and
 * isHeadingMatch, isHeadingAlongPolyline and the point searches build on it. getBestLastLocation
 * tries LocationCache, then system providers, then stored preferences, and getLocationOrDefault
 * adds a fixed fallback. The GeoUtils object repeats these functions as static methods for Java
 * callers.
 */
package app.location3

import android.content.Context
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.LatLng as GoogleLatLng
import com.google.maps.android.PolyUtil
import com.google.maps.android.SphericalUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.config2.LocationCache
import org.json.JSONException
import org.json.JSONObject
import org.maplibre.android.geometry.LatLng
import app.progress.PrefKeys
import app.core.coroutines.RouteGeometry

/**
 * Coordinates outside ±90 latitude or ±180 longitude are replaced by a fixed fallback point rather
 * than converted.
 */
fun Location.toLatLng(): LatLng {
    val validLat = latitude <= 90.0 && latitude >= -90.0
    val validLng = longitude <= 180.0 && longitude >= -180.0
    if (validLat && validLng) return LatLng(latitude, longitude)
    return LatLng(52.039419, 5.550505)
}

fun List<GoogleLatLng>.toMapLatLngList(): ArrayList<LatLng> {
    // The target list is created with capacity equal to the source size, so it never has to grow.
    return mapTo(ArrayList(size)) { LatLng(it.latitude, it.longitude) }
}

fun bearingBetweenLocations(fromLocation: Location?, toLocation: Location?): Float? {
    if (fromLocation == null || toLocation == null) return null
    // bearingTo returns degrees in the range -180 to 180; negative values are shifted into 0..360,
    // so -90 becomes 270.
    var bearing = fromLocation.bearingTo(toLocation)
    while (bearing < 0f) bearing += 360f
    return bearing
}

/**
 * A null location yields an empty string; for the numbers, any commas in the formatted text are
 * replaced by dots.
 */
fun formatLocation(location: Location?): String {
    if (location == null) return ""
    return "[" + String.format("", location.latitude).replace(",", ".") + ", " +
            String.format("", location.longitude).replace(",", ".") +
            if (location.hasBearing()) "" + String.format("", location.bearing).replace(",", ".") + "" else "]"
}

/**
 * computeHeading returns -180..180 degrees, and normalizeBearing maps that to 0..360 so it
 * compares directly with Location bearings.
 */
fun GoogleLatLng.bearingBetween(next: GoogleLatLng): Float =
    normalizeBearing(SphericalUtil.computeHeading(this, next).toFloat())

/**
 * Distance travelled along [polyline] from this location to [target]; falls back to the
 * straight-line distance when both are not on the polyline in travel order.
 */
fun Location.distanceAlongPolyline(target: Location, polyline: List<GoogleLatLng>): Float {
    if (polyline.size > 1) {
        val start = toGoogleLatLng()
        val end = target.toGoogleLatLng()
        // Both ends are snapped to a segment index with a 15 m tolerance, using straight rhumb
        // segments because geodesic is false.
        val startIndex = PolyUtil.locationIndexOnPath(start, polyline, false, 15.0)
        val endIndex = PolyUtil.locationIndexOnPath(end, polyline, false, 15.0)
        // The walk happens only when the target lies on a later segment; the same segment, reverse
        // order or an off-route end falls back to straight-line distance.
        if (startIndex >= 0 && endIndex >= 0 && startIndex < endIndex) {
            var distance = 0.0
            // With startIndex 1 and endIndex 3 the sum is start to point 2, point 2 to point 3,
            // then point 3 to end. Because startIndex < endIndex, index i + 1 stays within bounds.
            for (i in startIndex..endIndex) {
                distance += when (i) {
                    startIndex -> RouteGeometry.distanceBetween(start, polyline[i + 1])
                    endIndex -> RouteGeometry.distanceBetween(end, polyline[i])
                    else -> RouteGeometry.distanceBetween(polyline[i], polyline[i + 1])
                }
            }
            return distance.toFloat()
        }
    }
    return distanceTo(target)
}

fun isPointOnPolyline(point: GoogleLatLng, points: List<GoogleLatLng>?, toleranceMeters: Double): Boolean {
    if (points == null) return false
    // An exact vertex match is accepted before the tolerance-based segment search.
    if (points.any { it == point }) return true
    return PolyUtil.locationIndexOnPath(point, points, false, toleranceMeters) >= 0
}

fun Location.isHeadingAlongPolyline(polyline: List<GoogleLatLng>?, toleranceMeters: Double = 30.0): Boolean {
    // Without a bearing, a null angle limit is passed, so only the position within the tolerance
    // is checked.
    return toGoogleLatLng().isHeadingMatch(bearing, polyline, toleranceMeters, if (hasBearing()) 45.0 else null)
}

fun angleDifference(a: Float?, b: Float?): Float {
    // The 999 sentinel for a missing bearing is larger than any angle limit, so comparisons with
    // it fail.
    if (a == null || b == null) return 999f
    // Returns the smaller way round the circle: for 350 and 10 the two values are 340 and 20, and
    // the result is 20.
    return minOf((a - b + 360f) % 360f, (b - a + 360f) % 360f)
}

/** Returns the first point whose heading towards the next point matches [polyline]. */
fun List<GoogleLatLng>.findFirstMatchingPoint(polyline: List<GoogleLatLng>): GoogleLatLng? {
    if (polyline.isEmpty()) return null
    var lastBearing: Float? = null
    for ((point, next) in zipWithNext()) {
        val bearing = point.bearingBetween(next)
        // Each point is tested with the bearing of its outgoing segment, with a 10 m tolerance and
        // a 45° limit.
        if (point.isHeadingMatch(bearing, polyline, 10.0, 45.0)) return point
        lastBearing = bearing
    }
    // The final point has no outgoing segment, so it reuses the bearing of the segment that
    // arrives at it. A list with fewer than two points leaves lastBearing null and returns null.
    if (lastBearing != null && last().isHeadingMatch(lastBearing, polyline, 10.0, 45.0)) {
        return last()
    }
    return null
}

/** Walks the points from the end and returns the last one whose heading matches [polyline]. */
fun List<GoogleLatLng>.findMatchingPoint(
    polyline: List<GoogleLatLng>,
    toleranceMeters: Double = 15.0,
    maxAngleDifference: Double? = 45.0
): GoogleLatLng? {
    if (isEmpty() || polyline.isEmpty()) return null
    var lastBearing: Float? = null
    val reversedPoints = reversed()
    // The reversed pairs are (point, the point before it in original order), so each bearing is
    // the direction of travel arriving at that point.
    for ((point, previous) in reversedPoints.zipWithNext()) {
        val bearing = previous.bearingBetween(point)
        if (point.isHeadingMatch(bearing, polyline, toleranceMeters, maxAngleDifference)) return point
        lastBearing = bearing
    }
    // The first original point has no incoming segment, so it is tested with the bearing toward
    // the second point, the last one computed.
    if (lastBearing != null && reversedPoints.last().isHeadingMatch(lastBearing, polyline, toleranceMeters, maxAngleDifference)) {
        return reversedPoints.last()
    }
    return null
}

fun Location.isOnPolyline(polyline: List<GoogleLatLng>): Boolean {
    return isPointOnPolyline(toGoogleLatLng(), polyline, 30.0)
}

fun GoogleLatLng.isHeadingMatch(
    referenceBearing: Float,
    polyline: List<GoogleLatLng>?,
    toleranceMeters: Double = 30.0,
    maxAngleDifference: Double? = 45.0
): Boolean =
    findMatchingSegment(referenceBearing, polyline, toleranceMeters, maxAngleDifference, false) != null

fun GoogleLatLng.findMatchingSegment(
    referenceBearing: Float,
    polyline: List<GoogleLatLng>?,
    toleranceMeters: Double = 30.0,
    maxAngleDifference: Double? = 45.0,
    allowReverse: Boolean = false
): Int? {
    // At least two points are needed to form a segment.
    if (polyline == null || polyline.size <= 1) return null
    val segmentIndex = PolyUtil.locationIndexOnPath(this, polyline, false, toleranceMeters)
    if (segmentIndex < 0) return null
    val segmentStart = polyline[segmentIndex]
    // locationIndexOnPath returns the index of a segment's start vertex, so index + 1 is its end
    // vertex.
    val segmentEnd = polyline[segmentIndex + 1]
    // A null angle limit turns this into a pure position test.
    if (maxAngleDifference == null) return segmentIndex
    val segmentBearing = segmentStart.bearingBetween(segmentEnd)
    val matchesForward = angleDifference(referenceBearing, segmentBearing) <= maxAngleDifference
    if (matchesForward) return segmentIndex
    if (!allowReverse) return null
    // With allowReverse, travelling against the segment also matches: a segment bearing of 30° is
    // also tested as 210°.
    val reverseBearing = normalizeBearing(segmentBearing + 180)
    val matchesReverse = angleDifference(referenceBearing, reverseBearing) <= maxAngleDifference
    return if (matchesReverse) segmentIndex else null
}

/** Finds the segment near [point] whose bearing matches either [bearing] or [alternateBearing]. */
fun findSegmentForBearings(
    point: GoogleLatLng,
    bearing: Float?,
    alternateBearing: Float?,
    polyline: List<GoogleLatLng>
): Int? {
    val maxAngleDifference = 45.0
    if (polyline.size > 1) {
        val segmentIndex = PolyUtil.locationIndexOnPath(point, polyline, false, 15.0)
        if (segmentIndex >= 0) {
            val segmentStart = polyline[segmentIndex]
            val segmentEnd = polyline[segmentIndex + 1]
            // With no bearing, proximity within 15 m alone decides; the alternate bearing is tried
            // only when the primary one misses the 45° limit.
            if (bearing == null) return segmentIndex
            val segmentBearing = segmentStart.bearingBetween(segmentEnd)
            if (angleDifference(bearing, segmentBearing) <= maxAngleDifference) return segmentIndex
            if (alternateBearing != null && angleDifference(alternateBearing, segmentBearing) <= maxAngleDifference) {
                return segmentIndex
            }
        }
    }
    return null
}

fun List<GoogleLatLng>.toFlatArray(): DoubleArray {
    // Layout is lat0, lng0, lat1, lng1 and so on, two slots per point; toLatLngListFromArray reads
    // the same layout back.
    val coords = DoubleArray(size * 2)
    var index = 0
    for (point in this) {
        coords[index++] = point.latitude
        coords[index++] = point.longitude
    }
    return coords
}

fun Location.toGoogleLatLng(): GoogleLatLng = GoogleLatLng(latitude, longitude)

fun List<Location>.toGoogleLatLngList(): ArrayList<GoogleLatLng> {
    val list = arrayListOf<GoogleLatLng>()
    for (l in this) list.add(l.toGoogleLatLng())
    return list
}

fun GoogleLatLng.toLocation(): Location {
    val l = Location("")
    l.latitude = latitude
    l.longitude = longitude
    return l
}

fun DoubleArray.toLatLngListFromArray(): ArrayList<GoogleLatLng> {
    val points = ArrayList<GoogleLatLng>()
    var i = 0
    // Elements are read in pairs, so the array is expected to have an even length.
    while (i < size) {
        points.add(GoogleLatLng(this[i], this[i + 1]))
        i += 2
    }
    return points
}

fun normalizeBearing(bearing: Float): Float {
    var result = bearing
    while (result < 0f) result += 360f
    while (result >= 360f) result -= 360f
    return result
}

/**
 * JSONObject.put throws JSONException for NaN or infinite doubles, which is why the exception is
 * declared.
 */
@Throws(JSONException::class)
fun Location.toJson(): JSONObject {
    val json = JSONObject()
    json.put("lat", latitude)
    json.put("lng", longitude)
    json.put("", accuracy)
    json.put("", bearing)
    json.put("", speed)
    json.put("", provider)
    json.put("", time)
    return json
}

/**
 * The comparison is inclusive, with meters widened to Float.
 */
fun Location.isWithinDistance(other: Location, meters: Int): Boolean = distanceTo(other) <= meters

/**
 * Android reports speed in m/s; 10 m/s becomes 36 km/h.
 */
fun Location.speedKmh(): Float = speed * 3.6f

fun Location.isMockLocation(): Boolean {
    // API 31 and later expose isMock; older releases only have the deprecated isFromMockProvider.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) isMock else @Suppress("DEPRECATION") isFromMockProvider
}

@Suppress("MissingPermission")
fun Context.getBestLastLocation(): Location? {
    // A cached location wins outright; system providers and stored values are consulted only when
    // the cache is empty.
    var location = LocationCache.lastLocation
    if (location == null) {
        val fineGranted = ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == android.content.pm.PackageManager.PERMISSION_GRANTED
        val coarseGranted = ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == android.content.pm.PackageManager.PERMISSION_GRANTED
        // Without fine or coarse permission the providers are skipped, which is why the
        // MissingPermission lint is suppressed.
        if (fineGranted || coarseGranted) {
            val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // Only enabled providers are listed. Accuracy is a radius in metres, so the smallest
            // value is the most precise fix.
            for (provider in locationManager.getProviders(true)) {
                val candidate = locationManager.getLastKnownLocation(provider) ?: continue
                if (location == null || candidate.accuracy < location.accuracy) {
                    location = candidate
                }
            }
        }
    }
    if (location == null) {
        val latStr = PrefKeys.lastKnownLatS.read(this)
        val lngStr = PrefKeys.lastKnownLngS.read(this)
        if (latStr != null && lngStr != null) {
            if (latStr.isNotEmpty() && lngStr.isNotEmpty()) {
                try {
                    // The stored strings are parsed through Float, so only float precision
                    // survives into the Double.
                    val lat = latStr.toFloat().toDouble()
                    val lng = lngStr.toFloat().toDouble()
                    location = createLocation(lat, lng)
                } catch (e: NumberFormatException) {
                    // Keep location null if persisted values are malformed.
                }
            }
        }
    }
    return location
}

@Suppress("DEPRECATION")
suspend fun Context.fetchLatLngData(latLng: GoogleLatLng, maxResults: Int): Any? {
    val context = this
    // Geocoder.getFromLocation blocks, so it runs on the IO dispatcher; its IOException reaches
    // the caller, and the address list is returned untyped.
    return withContext(Dispatchers.IO) {
        Geocoder(context).getFromLocation(latLng.latitude, latLng.longitude, maxResults)
    }
}

/**
 * Never returns null: if no location is found, a fixed coordinate is used.
 */
fun Context.getLocationOrDefault(): Location {
    return getBestLastLocation() ?: createLocation(
        52.039409,
        5.550516
    )
}

fun createLocation(latitude: Double, longitude: Double): Location {
    val l = Location("")
    l.latitude = latitude
    l.longitude = longitude
    return l
}

/**
 * Each member only forwards to the top-level function or extension of the same behaviour so Java
 * code can call it statically.
 */
object GeoUtils {
    @JvmStatic
    fun angleDifference(a: Float?, b: Float?): Float = app.location3.angleDifference(a, b)

    @JvmStatic
    fun toGoogleLatLng(location: Location): GoogleLatLng = location.toGoogleLatLng()

    @JvmStatic
    fun toGoogleLatLngList(locations: List<Location>): ArrayList<GoogleLatLng> = locations.toGoogleLatLngList()

    @JvmStatic
    fun toLocation(latLng: GoogleLatLng): Location = latLng.toLocation()

    @JvmStatic
    fun toLatLng(location: Location): LatLng = location.toLatLng()

    @JvmStatic
    fun toPointList(points: List<GoogleLatLng>): ArrayList<LatLng> = points.toMapLatLngList()

    @JvmStatic
    fun createLocation(latitude: Double, longitude: Double): Location = app.location3.createLocation(latitude, longitude)

    @JvmStatic
    fun speedKmh(location: Location): Float = location.speedKmh()

    @JvmStatic
    fun isMockLocation(location: Location): Boolean = location.isMockLocation()

    @JvmStatic
    fun getBestLastLocation(context: Context): Location? = context.getBestLastLocation()

    @JvmStatic
    fun getLocationOrDefault(context: Context): Location = context.getLocationOrDefault()

    @JvmStatic
    fun formatLocation(location: Location?): String = app.location3.formatLocation(location)

    @JvmStatic
    fun normalizeBearing(bearing: Float): Float = app.location3.normalizeBearing(bearing)

    @JvmStatic
    fun bearingBetween(from: GoogleLatLng, to: GoogleLatLng): Float = from.bearingBetween(to)

    @JvmStatic
    fun bearingBetweenLocations(fromLocation: Location?, toLocation: Location?): Float? =
        app.location3.bearingBetweenLocations(fromLocation, toLocation)

    @JvmStatic
    fun computeOffset(from: GoogleLatLng, distanceMeters: Double, heading: Double): GoogleLatLng =
        SphericalUtil.computeOffset(from, distanceMeters, heading)

    @JvmStatic
    fun distanceMeters(location: Location, other: Location?): Float =
        if (other == null) Float.MAX_VALUE else location.distanceTo(other)

    @JvmStatic
    fun isWithinDistance(location: Location, other: Location, meters: Int): Boolean = location.isWithinDistance(other, meters)

    @JvmStatic
    fun distanceAlongPolyline(location: Location, target: Location, polyline: List<GoogleLatLng>): Float =
        location.distanceAlongPolyline(target, polyline)

    @JvmStatic
    fun isPointOnPolyline(point: GoogleLatLng, points: List<GoogleLatLng>?, toleranceMeters: Double): Boolean =
        app.location3.isPointOnPolyline(point, points, toleranceMeters)

    @JvmStatic
    fun isOnPolyline(location: Location, polyline: List<GoogleLatLng>): Boolean = location.isOnPolyline(polyline)

    @JvmStatic
    @JvmOverloads
    fun isHeadingAlongPolyline(location: Location, polyline: List<GoogleLatLng>?, toleranceMeters: Double = 30.0): Boolean =
        location.isHeadingAlongPolyline(polyline, toleranceMeters)

    @JvmStatic
    @JvmOverloads
    fun isHeadingMatch(
        point: GoogleLatLng,
        referenceBearing: Float,
        polyline: List<GoogleLatLng>?,
        toleranceMeters: Double = 30.0,
        maxAngleDifference: Double? = 45.0
    ): Boolean = point.isHeadingMatch(referenceBearing, polyline, toleranceMeters, maxAngleDifference)

    @JvmStatic
    fun findMatchingSegment(
        point: GoogleLatLng,
        referenceBearing: Float,
        polyline: List<GoogleLatLng>?,
        toleranceMeters: Double,
        maxAngleDifference: Double?,
        allowReverse: Boolean
    ): Int? = point.findMatchingSegment(referenceBearing, polyline, toleranceMeters, maxAngleDifference, allowReverse)

    @JvmStatic
    fun toFlatArray(points: List<GoogleLatLng>): DoubleArray = points.toFlatArray()

    @JvmStatic
    fun toLatLngListFromArray(coordinates: DoubleArray): ArrayList<GoogleLatLng> = coordinates.toLatLngListFromArray()
}
