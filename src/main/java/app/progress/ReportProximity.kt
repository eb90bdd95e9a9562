/*
 * Decides whether a report ahead of the user should be treated as relevant, from the user's
 * position, heading, speed, road name and recorded report traces. evaluateReport handles traject
 * reports: it matches road names, checks a speed-scaled distance, compares headings and checks
 * nearness to a trace, and otherwise falls back to testing whether the user is inside the report's
 * area. shouldWarn handles general reports and adds membership in EventsAheadService's lookahead
 * set. Both share the helpers below. Distances are compared in metres against Location.speed in
 * metres per second.
 */
package app.progress

import android.content.Context
import android.location.Location
import app.config2.ReportState
import app.core.coroutines.RouteGeometry
import app.location3.GeoUtils
import com.google.maps.android.SphericalUtil
import app.trace.ReportTraceManager
import com.google.maps.android.PolyUtil
import nl.talririx.fmcore.data.model.reports.BaseReport
import nl.talririx.fmcore.data.model.reports.BaseTrajectReport
import nl.talririx.fmcore.models.data.traces.ReportTrace
import nl.talririx.fmcore.service.lookahead.EventsAheadService
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

object ReportProximity {

    fun evaluateReport(
        context: Context,
        reportWithGpsPath: BaseTrajectReport,
        currentLocation: Location,
        heading: Float,
        distanceToReport: Float,
        roadName: String?,
        userSpeed: Int?
    ): ReportCheckResult {
        val gpsPath = reportWithGpsPath.gpsPath
        // A path needs at least two points; shorter or missing paths always give
        // ReportCheckResult(false, false).
        if (gpsPath != null
            && gpsPath.size > 1
        ) {
            val reportRoad = reportWithGpsPath.road
            // Names with several roads are split into parts and match when any part is shared,
            // e.g. "A1 (E19)" becomes [A1, E19] and matches "E19". A report without a road matches
            // only when the user's road is also unknown.
            val isSameRoad = if (reportRoad != null) {
                if (roadName == null) false
                else {
                    val parts1 =
                        if (RoadNames.isMultiRoad(reportRoad)) RoadNames.splitRoadNames(
                            reportRoad
                        ) else arrayOf(reportRoad)
                    val parts2 =
                        if (RoadNames.isMultiRoad(roadName)) RoadNames.splitRoadNames(
                            roadName
                        ) else arrayOf(roadName)
                    parts1 != null && parts2 != null && parts1.any { parts2.contains(it) }
                }
            } else roadName == null

            // With no distance cap passed, isWithinSpeedRange dereferences userSpeed, so userSpeed
            // must not be null when the road check passes.
            if (isSameRoad && isWithinSpeedRange(distanceToReport, currentLocation.speed, userSpeed, null)) {
                val reportHeading = reportWithGpsPath.bearingBetweenPoint1And2
                val deltaHeading = GeoUtils.angleDifference(heading, reportHeading)
                // Both the report's own bearing and the bearing from the user to the report's
                // start must be within 45 degrees of the user's heading.
                if (reportHeading != null && deltaHeading <= 45f) {
                    val bearingToReport = GeoUtils.bearingBetweenLocations(
                        currentLocation,
                        reportWithGpsPath.startLocation
                    )
                    val anticipatedBearing = GeoUtils.angleDifference(heading, bearingToReport)
                    if (anticipatedBearing <= 45f && isNearTrace(
                            reportWithGpsPath,
                            ReportTraceManager.getInstance(context).getCachedTraces(
                                reportWithGpsPath
                            ),
                            currentLocation, null, userSpeed, distanceToReport
                        )
                    ) {
                        // The report is active while the user is still approaching it from
                        // outside.
                        return ReportCheckResult(true, true)
                    }
                }
            }
            // Otherwise the report only counts once the user is inside its area
            val entryRadius =
                if (reportWithGpsPath.isAvgSpeedCheck() && reportWithGpsPath.equals(ReportState.avgSpeedCheck)) 200.0 else if (reportWithGpsPath.isTrafficJam() && ReportState.checked) 30.0 else 16.0
            if (reportWithGpsPath.isLocationInside(currentLocation, entryRadius)) {
                return ReportCheckResult(true, false)
            }
        }
        return ReportCheckResult(false, false)
    }

    /**
     * Compared by value on both flags; the no-argument constructor gives the inactive result.
     */
    class ReportCheckResult(val isActive: Boolean, val isUserStillOutside: Boolean) {
        
        constructor() : this(false, false)

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            } else if (other !is ReportCheckResult) {
                return false
            } else {
                val that = other
                return this.isActive == that.isActive && this.isUserStillOutside == that.isUserStillOutside
            }
        }

        override fun hashCode(): Int {
            var result = this.isActive.hashCode()
            result = 31 * result + this.isUserStillOutside.hashCode()
            return result
        }

        override fun toString(): String {
            return "ReportWithGpsPathResult(isActive=" + this.isActive + ", isUserStillOutside=" + this.isUserStillOutside + ")"
        }
    }

    /**
     * A missing start bearing counts as aligned (delta 0) and a missing end bearing never matches.
     * For example, heading 90 with start 150 (delta 60) and end 120 (delta 30) gives true.
     */
    fun isHeadingAligned(heading: Float, bearingStart: Float?, bearingEnd: Float?): Boolean {
        val startDelta = if (bearingStart != null) GeoUtils.angleDifference(heading, bearingStart) else 0.0f
        val endDelta = if (bearingEnd != null) GeoUtils.angleDifference(heading, bearingEnd) else Float.MAX_VALUE
        return startDelta <= 45.0f || endDelta <= 45.0f
    }

    fun isWithinSpeedRange(
        distanceToReport: Float,
        userSpeed: Float,
        maxUserSpeedKmh: Int?,
        maxAllowedDistanceMeters: Int?
    ): Boolean {
        // An explicit distance cap wins. Otherwise a factor of 0 gives 0 m, and any other factor
        // times the speed is clamped to 150–2000 m: 25 m/s × 30 gives 750 m, while 2 m/s × 30 = 60
        // gives 150 m. The factor must be non-null when no cap is given.
        val maxAllowed: Float = maxAllowedDistanceMeters?.toFloat() ?: if (maxUserSpeedKmh!! == 0) 0.0f else min(max((maxUserSpeedKmh * userSpeed), 150f), 2000f)
        return distanceToReport <= maxAllowed
    }

    fun shouldWarn(
        report: BaseReport,
        traces: List<ReportTrace>,
        currentLocation: Location,
        heading: Float,
        startLocation: Location,
        distanceToReport: Float,
        bearingEnd: Float?,
        bearingStart: Float?,
        secondaryBearing: Float?,
        maxUserSpeedKmh: Int?,
        maxAllowedDistanceMeters: Int?,
        roadName: String?,
        detour: Boolean
    ): Boolean {
        // Membership in the lookahead set lets a report skip the heading checks below.
        val reportsOnTFP = EventsAheadService.reportsOnTFPLineAhead.value
        val isOnTFP = reportsOnTFP.contains(report)
        // Lazy, so the trace matching runs at most once, and only on the branches that read it.
        val isNearTrace by lazy { isNearTrace(report, traces, currentLocation, maxAllowedDistanceMeters, maxUserSpeedKmh, distanceToReport) }
        return if (isOnTFP && traces.isNotEmpty() && isNearTrace) {
            true
        } else if ((isOnTFP || isHeadingAligned(heading, bearingStart, secondaryBearing)) && isWithinSpeedRange(distanceToReport, currentLocation.speed, maxUserSpeedKmh, maxAllowedDistanceMeters)) {
            // The angle to the report's end bearing, capped at 30 degrees, becomes extra heading
            // slack for isNearby and for the rotated check in isOnRoute.
            val angleDiff = bearingEnd?.let { GeoUtils.angleDifference(heading, it) } ?: 0.0f
            val effectiveDist = min(angleDiff, 30f)
            // Reports outside the lookahead set must also lie roughly in the user's direction of
            // travel.
            if (!isOnTFP && !isNearby(currentLocation, heading, startLocation, distanceToReport, effectiveDist)) {
                false
            } else if (RoadNames.isKnownRoadPrefix(roadName)) {
                if (traces.isNotEmpty() && isNearTrace) {
                    true
                } else {
                    if (bearingEnd != null && (bearingStart != null || secondaryBearing != null) && !isOnRoute(currentLocation, heading, bearingEnd, startLocation, distanceToReport, effectiveDist, detour)) {
                        return false
                    }
                    isNearTrace
                }
            } else isNearTrace
        } else false
    }

    fun isNearby(
        start: Location,
        heading: Float,
        end: Location,
        distance: Float,
        effectiveDist: Float
    ): Boolean {
        // The allowed heading deviation shrinks with distance, but never below 10 degrees
        val baseMargin: Float = max(10f, (25f - (distance / 100)))
        val adjustedDistance = baseMargin + effectiveDist
        val bearingToEnd = GeoUtils.bearingBetweenLocations(start, end)
        return GeoUtils.angleDifference(heading, bearingToEnd) <= adjustedDistance
    }

    fun isOnRoute(
        currentLocation: Location,
        heading: Float,
        endBearing: Float,
        startLocation: Location,
        maxAllowedDistanceMeters: Float,
        secondaryEffectiveDist: Float,
        detour: Boolean
    ): Boolean {
        val currentPos = GeoUtils.toGoogleLatLng(currentLocation)
        val startPos = GeoUtils.toGoogleLatLng(startLocation)
        // Projects a point the given distance ahead along the heading, then measures how far the
        // start location lies from the segment between the user and that point.
        val projectedPos = SphericalUtil.computeOffset(
            currentPos,
            maxAllowedDistanceMeters.toDouble(),
            heading.toDouble()
        )
        val distForward = PolyUtil.distanceToLine(startPos, currentPos, projectedPos)
        val proximityThreshold = if (detour) 40.0 else 30.0

        if (distForward in 0.0..proximityThreshold) {
            return true
        } else if (secondaryEffectiveDist > 0.0f && secondaryEffectiveDist <= 60.0f) {
            val diff = currentLocation.bearing - endBearing
            // Rotate the heading towards the report's bearing and try again
            val referenceBearing = if (if (diff > 0.0f) diff < 180.0f else diff <= -180.0f) (currentLocation.bearing - secondaryEffectiveDist) else (currentLocation.bearing + secondaryEffectiveDist)
            val futurePos = SphericalUtil.computeOffset(currentPos, maxAllowedDistanceMeters.toDouble(), referenceBearing.toDouble())
            val crossTrackDist = PolyUtil.distanceToLine(startPos, currentPos, futurePos)
            val distanceDelta = abs(crossTrackDist - distForward)
            // The rotated line must pass within the threshold and change the distance by at most
            // 30 m. On a detour, a change of more than 30 m is accepted on its own.
            val meetsSecondaryCriteria = crossTrackDist in 0.0..proximityThreshold && distanceDelta <= 30.0
            val meetsTertiaryCriteria = detour && distanceDelta > 30.0

            if (meetsSecondaryCriteria || meetsTertiaryCriteria) {
                return true
            }
        }
        return false
    }

    private fun isNearTrace(
        report: BaseReport,
        traces: List<ReportTrace>,
        currentLocation: Location,

        maxAllowedDistanceMeters: Int?,
        maxUserSpeedKmh: Int?,
        distanceToReport: Float
    ): Boolean {
        // The limit is the explicit cap, or speed times the factor truncated to whole metres; the
        // factor must be non-null when no cap is given.
        val maxDistanceToTrace: Int = maxAllowedDistanceMeters ?: (currentLocation.speed * maxUserSpeedKmh!!).toInt()
        // With no traces there is nothing to check against, so the result is true.
        if (traces.isNotEmpty()) {
            val traceMatches = ArrayList<ReportTrace>()
            for (trace in traces) {
                // Keeps only the traces for which findMatchingSegment finds a segment for the
                // user's position and current bearing.
                val matchingSegment = GeoUtils.findMatchingSegment(GeoUtils.toGoogleLatLng(currentLocation), currentLocation.bearing, trace.path, 30.0, 45.0, true)
                if (matchingSegment != null) traceMatches.add(trace)
            }

            if (traceMatches.isNotEmpty()) {
                // When several traces match, the one whose path is closest to the user is used.
                val activeTrace: ReportTrace? = if (traceMatches.size == 1) traceMatches.first() else traceMatches.minByOrNull { RouteGeometry.minDistanceToPath(it.path, GeoUtils.toGoogleLatLng(currentLocation)) }
                if (activeTrace != null && activeTrace.minDistanceToReport != null) {
                    // The larger of the trace's minimum distance to the report and the current
                    // distance must fit the limit: 400 and 250 against 750 gives true. A missing
                    // minDistanceToReport gives false.
                    val proximityDistance = max(activeTrace.minDistanceToReport, distanceToReport.toInt())
                    return proximityDistance <= maxDistanceToTrace
                }
            }
            return false
        }
        return true
    }
}
