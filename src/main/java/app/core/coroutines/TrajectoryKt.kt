package app.core.coroutines

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import com.pelteno.insider.v3_2
import nl.talririx.fmcore.data.model.reports.BaseTrajectReport
import data.routes.fm.NavigationRoute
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

fun BaseTrajectReport.updateProgress(location: Location?, trip: NavigationRoute?): BaseTrajectReport.ProgressResult {
    val result = BaseTrajectReport.ProgressResult()
    // Without a gps path the empty result is returned and the entry location is left untouched.
    val polylinePoints = gpsPath ?: return result
    // Leaving the polyline clears the first-entered location, so re-entering records a new one.
    if (location != null && GeoUtils.isOnPolyline(location, polylinePoints)) {
        if (locationUserFirstEntered == null) locationUserFirstEntered = location
        result.hasResult = true
        // Only fills in the progress when the start distance, end distance and total length are known
        v3_2.c(startLocation?.distanceTo(location), endLocation?.distanceTo(location), totalLength) { distanceFromStart, distanceToEnd, length ->
            result.distanceFromStart = distanceFromStart
            result.distanceToEnd = distanceToEnd
            calculateProgress(
                trackedRoute = polylinePoints, location
            )?.let { result.progressInPercent = it }
            updateNavigationStatusAccordingToRoute(location, trip)?.let { result.navigationStatus = it }
            result.distanceFromStartUserHasDriven = calculateDistanceUserTraveled(polylinePoints, startLocation)
            // abs keeps the remaining distance non-negative once the driven distance exceeds the
            // total length.
            result.distanceToEndUserHasToDrive = abs(length - result.distanceFromStartUserHasDriven)
        }
    } else locationUserFirstEntered = null
    return result
}
