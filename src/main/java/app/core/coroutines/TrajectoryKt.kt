package app.core.coroutines

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import nl.talririx.fmcore.data.model.reports.BaseTrajectReport
import nl.talririx.fmcore.data.model.reports.TrafficJam
import data.routes.fm.TalririxRoute
import app.location3.GeoUtils
import kotlin.math.abs

/**
 * Calculate coverage that this route you've driven in the past, compares to the given [path].
 *
 * @param path the planned path
 * @return 1.0 if 100% match, 0.0 if 0% match
 */
fun List<LatLng>.getPathCoverageRatio(path: List<LatLng>): Float {
    // Empty or single-point lists have no segment to take a bearing from.
    if (size <= 1) return 0f
    var counter = 0
    // Each segment's start point is tested with that segment's bearing, and the final point reuses
    // the last bearing. For 5 points with 3 matches, the ratio is 3 / 5 = 0.6.
    forEachIndexed { index, point ->
        getOrNull(index + 1)?.let { nextPoint ->
            val bearing = GeoUtils.bearingBetween(point, nextPoint)
            if (GeoUtils.isHeadingMatch(point, bearing, path)) counter++
            if (nextPoint == lastOrNull() && GeoUtils.isHeadingMatch(nextPoint, bearing, path)) counter++
        } ?: return@forEachIndexed
    }
    return counter.toFloat() / size
}

fun BaseTrajectReport.updateProgress(location: Location?, trip: TalririxRoute?): BaseTrajectReport.ProgressResult {
    val result = BaseTrajectReport.ProgressResult()
    // Without a gps path the empty result is returned and the entry location is left untouched.
    val polylinePoints = gpsPath ?: return result
    // Leaving the polyline clears the first-entered location, so re-entering records a new one.
    if (location != null && GeoUtils.isOnPolyline(location, polylinePoints)) {
        if (locationUserFirstEntered == null) locationUserFirstEntered = location
        result.hasResult = true
        val start = startLocation
        val distanceToEnd = endLocation?.distanceTo(location)
        val length = totalLength
        // Only fills in the progress when the start distance, end distance and total length are known
        if (start != null && distanceToEnd != null && length != null) {
            result.distanceFromStart = start.distanceTo(location)
            result.distanceToEnd = distanceToEnd
            calculateProgress(
                trackedRoute = polylinePoints, location
            )?.let { result.progressInPercent = it }
            updateNavigationStatusAccordingToRoute(location, trip)?.let { result.navigationStatus = it }
            result.distanceFromStartUserHasDriven = calculateDistanceUserTraveled(polylinePoints, location)
            // abs keeps the remaining distance non-negative once the driven distance exceeds the
            // total length.
            result.distanceToEndUserHasToDrive = abs(length - result.distanceFromStartUserHasDriven)
            result.maxProgress = length
            result.currentProgress = result.distanceFromStartUserHasDriven
            result.remainingProgress = result.distanceToEndUserHasToDrive
            if (this is TrafficJam && length > 0f) {
                result.maxProgressMinutes = minutesDelay.toFloat()
                result.remainingProgressMinutes = minutesDelay * result.distanceToEndUserHasToDrive / length
                result.currentProgressMinutes = result.maxProgressMinutes - result.remainingProgressMinutes
            }
        }
    } else locationUserFirstEntered = null
    return result
}

/** Percentage (0 to 100) of the tracked route driven up to [location]. */
private fun BaseTrajectReport.calculateProgress(trackedRoute: List<LatLng>, location: Location): Float? {
    val length = totalLength ?: return null
    if (length <= 0f) return null
    return (calculateDistanceUserTraveled(trackedRoute, location) / length * 100f).coerceIn(0f, 100f)
}

/** Metres along [path] from its first point to the point nearest [location]. */
private fun calculateDistanceUserTraveled(path: List<LatLng>, location: Location?): Float {
    if (location == null || path.isEmpty()) return 0f
    return GeoUtils.distanceAlongPolyline(GeoUtils.toLocation(path.first()), location, path)
}

/** Whether the remaining path of the active route runs along this report, or null without a route. */
private fun BaseTrajectReport.updateNavigationStatusAccordingToRoute(location: Location, trip: TalririxRoute?): Boolean? {
    val route = trip ?: return null
    val path = gpsPath ?: return null
    return path.getPathCoverageRatio(route.remainingGpsPath) > 0f
}
