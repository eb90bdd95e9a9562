package app.network.retry

import app.log2.AppLog
import com.google.android.gms.maps.model.LatLng
import java.io.ByteArrayInputStream
import java.util.zip.GZIPInputStream
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

const val defaultValue = 0

/**
 * Calculates the distance in meters between two LatLng points using the
 * Haversine (Great-Circle) formula.
 *
 * @param from The start point.
 * @param to The destination point.
 * @return The distance in meters.
 */
internal fun distanceBetween(from: LatLng, to: LatLng): Double {
    // This is the same radius as in destinationPoint, so a point projected d meters away measures
    // back as about d.
    val earthRadiusMeters = 6_371_009.0 // Standard Earth radius

    val lat1 = Math.toRadians(from.latitude)
    val lon1 = Math.toRadians(from.longitude)
    val lat2 = Math.toRadians(to.latitude)
    val lon2 = Math.toRadians(to.longitude)

    // The subtraction order does not matter here, because each delta is halved and squared.
    val deltaLat = lat1 - lat2
    val deltaLon = lon1 - lon2

    // Haversine formula components
    val a = sin(deltaLat / 2).pow(2) +
            cos(lat1) * cos(lat2) *
            sin(deltaLon / 2).pow(2)

    // Central angle
    val c = 2 * asin(sqrt(a))

    // c lies in [0, π], so the maximum result is about 20,015,115 m. Points 1° of latitude apart
    // give c ≈ 0.01745 and about 111,195 m.
    return c * earthRadiusMeters
}

/**
 * Calculates the initial bearing (heading, -180 to 180 degrees) from [from]
 * to the [to] LatLng point.
 *
 * @param from The start point.
 * @param to The destination point.
 * @return The bearing in degrees, in the range [-180, 180).
 */
internal fun bearingBetween(from: LatLng, to: LatLng): Double {
    // Convert coordinates to radians
    val lat1 = Math.toRadians(from.latitude)
    val lon1 = Math.toRadians(from.longitude)
    val lat2 = Math.toRadians(to.latitude)
    val lon2 = Math.toRadians(to.longitude)

    // Unlike the distance, the order here matters: swapping the points reverses the bearing.
    val deltaLon = lon2 - lon1

    // Calculate the components of the bearing formula
    val y = sin(deltaLon) * cos(lat2)
    val x = cos(lat1) * sin(lat2) - sin(lat1) * cos(lat2) * cos(deltaLon)

    // Calculate bearing in radians and convert back to degrees
    var bearingDegrees = Math.toDegrees(atan2(y, x))

    // Normalize the bearing to the range [-180, 180)
    if (bearingDegrees >= -180.0 && bearingDegrees < 180.0) {
        // atan2 gives [-180, 180] degrees, so only exactly 180 reaches the normalization below.
        return bearingDegrees
    }
    // For example, 180 becomes ((360 % 360) + 360) % 360 - 180 = -180.
    bearingDegrees = ((bearingDegrees + 180.0) % 360.0 + 360.0) % 360.0 - 180.0

    return bearingDegrees
}

/**
 * Calculates the destination LatLng point given a source point, a distance,
 * and a bearing, using the Great-Circle equations.
 *
 * @param from The source point.
 * @param distance Distance to travel in meters.
 * @param bearingDegrees The heading/direction in degrees.
 * @return The calculated destination LatLng.
 */
internal fun destinationPoint(from: LatLng, distance: Double, bearingDegrees: Double): LatLng {
    // This must stay equal to the radius in distanceBetween.
    val earthRadiusMeters = 6_371_009.0

    // Convert values to radians
    val distanceRad = distance / earthRadiusMeters
    val bearingRad = Math.toRadians(bearingDegrees)

    // Convert source coordinates to radians
    val lat1 = Math.toRadians(from.latitude)
    val lon1 = Math.toRadians(from.longitude)

    // Calculate the destination latitude (lat2)
    val lat2 = asin(
        sin(lat1) * cos(distanceRad) + cos(lat1) * sin(distanceRad) * cos(bearingRad)
    )

    // Calculate the difference in longitude (deltaLon)
    val deltaLon = atan2(
        sin(bearingRad) * sin(distanceRad) * cos(lat1),
        cos(distanceRad) - sin(lat1) * sin(lat2)
    )

    // Calculate the destination longitude (lon2)
    val lon2 = lon1 + deltaLon

    // Convert destination coordinates back to degrees
    return LatLng(Math.toDegrees(lat2), Math.toDegrees(lon2))
}

/**
 * Returns null instead of throwing on invalid gzip data or read errors. The whole output is held
 * in memory.
 */
fun ByteArray.unzip(): ByteArray? {
    return try {
        GZIPInputStream(ByteArrayInputStream(this)).use { gis ->
            gis.readBytes()
        }
    } catch (e: Exception) {
        AppLog.error("Error unzipping ByteArray: ${e.localizedMessage}", e)
        null
    }
}
