/*
 * Polyline helpers over LatLng lists: the distance from a point to the nearest segment, and a test
 * of whether a position lies on a path moving with or against it. Segments are walked as
 * consecutive pairs by forEachCurrentAndNext. The on-path test finds the segment with
 * BMPolyUtil.locationIndexOnPath, then compares the bearing with that segment's true bearing and
 * with its reverse.
 */
package landeto.cits.sdk.core.manager.traffic_sign.utils

import android.location.Location
import landeto.cits.sdk.core.model.data.LatLng
import landeto.cits.sdk.core.utils.differenceBetweenBearings
import landeto.cits.sdk.core.utils.normalizeBearing

internal fun List<LatLng>.nearestDistanceToPoint(point: LatLng): Double{
    // This stays Double.MAX_VALUE for a list of fewer than two points, since no segment is
    // visited.
    var nearestDistance = Double.MAX_VALUE

    this.forEachCurrentAndNext { current, next ->
        val distance = BMPolyUtil.distanceToLine(point, current, next)

        if (distance < nearestDistance) {
            nearestDistance = distance
        }
    }

    return nearestDistance
}

internal fun Location.isOnPathAndBothDirections(polyline: List<LatLng>, tolerance: Double = 30.0, toleranceAngle: Double? = 45.0) = LatLng(
    this.latitude,
    this.longitude
).isOnPathAndBothDirections(this.bearing, polyline, tolerance, toleranceAngle)

internal fun LatLng.isOnPathAndBothDirections(
    bearing: Float,
    polyline: List<LatLng>?,
    tolerance: Double = 30.0,
    toleranceAngle: Double? = 45.0
): Boolean {
    if (polyline != null && polyline.size > 1) {
        val index = BMPolyUtil.locationIndexOnPath(this, polyline, true, tolerance)
        // A negative index means the point lies on no segment within tolerance. A null
        // toleranceAngle skips the direction test.
        if (index < 0) {
            return false
        }else if (toleranceAngle == null) {
            return true
        }

        val from = polyline[index]
        val to = polyline[index + 1]
        val pathAngle = from.trueBearingTo(to)
        // This is the reverse direction of the segment, so travel against the polyline also
        // passes.
        val oppositePathAngle = (pathAngle + 180).normalizeBearing()

        if (differenceBetweenBearings(bearing, pathAngle) <= toleranceAngle) {
            return true
        } else if (differenceBetweenBearings(bearing, oppositePathAngle) <= toleranceAngle) {
            return true
        }
    }

    return false
}

// Calls action for each element paired with its successor; stops at the last element.
internal inline fun <T> List<T>.forEachCurrentAndNext(action: (currentValue: T, nextValue: T) -> Unit) {
    this.forEachIndexed { index, t ->
        this.getOrNull(index + 1)?.also {
            // also returns the successor itself, so the elvis return fires only when getOrNull
            // finds no next element, and it ends the whole loop.
            action(t, it)
        } ?: return
    }
}

internal fun LatLng.trueBearingTo(otherLatLng: LatLng): Float {
    return BMSphericalUtil.computeHeading(this, otherLatLng).toFloat().normalizeBearing()
}
