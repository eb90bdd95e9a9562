package nl.talririx.fmcore.service.lookahead.filter

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil
import app.location3.angleDifference
import app.location3.bearingBetween
import app.location3.findSegmentForBearings
import app.location3.isHeadingAlongPolyline
import app.location3.toGoogleLatLng
import app.log2.AppLog
import nl.talririx.fmcore.data.model.reports.BaseReport
import nl.talririx.fmcore.data.model.reports.BaseTrajectReport
import nl.talririx.fmcore.data.model.reports.Incident
import nl.talririx.fmcore.data.model.reports.PoliceHotspot
import nl.talririx.fmcore.data.model.reports.SpeedCam
import nl.talririx.fmcore.data.model.reports.SpeedTrap
import nl.talririx.fmcore.data.model.reports.TollReport
import nl.talririx.fmcore.service.lookahead.model.EventAhead
import nl.talririx.fmcore.service.lookahead.model.EventAhead.Companion.asReports
import app.core.coroutines.getGpsPath2
import app.core.coroutines.isRoadClosureWithPath

internal object EventsAheadPolylineFilter : EventsAheadFilter {
    /**
     * True when the report maps to a polyline segment ahead of the user, or to the user's segment
     * while the user heads towards it. A report without a location is never kept.
     */
    private fun reportIsOnPolylineAndInRange(
        report: BaseReport,
        location: Location,
        polyline: List<LatLng>,
        previousReport: EventAhead.Report?,
    ): Boolean {
        return report.location?.toGoogleLatLng()?.let { reportPoint ->
            var lookAheadPoint = reportPoint
            // Bearings of the report, for the report types that have them
            val reportBearings = when (report) {
                is SpeedTrap -> report.bearing1 to report.bearing2
                is SpeedCam -> report.bearing1 to report.bearing2
                is PoliceHotspot -> report.bearing1 to report.bearing2
                is Incident -> report.bearing1 to report.bearing2
                is TollReport -> report.bearing to null
                is BaseTrajectReport -> report.bearingBetweenPoint1And2 to null
                else -> null to null
            }
            // A negative index is raised to 0, so the user then counts as on the first segment.
            var userSegmentIndex = PolyUtil.locationIndexOnPath(location.toGoogleLatLng(), polyline, false, 30.0).coerceAtLeast(0)
            var lastReportSegmentIndex: Int? = findSegmentForBearings(
                lookAheadPoint,
                reportBearings.first,
                reportBearings.second,
                polyline,
            )

            // If the report isn't matched on the polyline, or was previously on the gps path, match it by the segments of its gps path
            if (lastReportSegmentIndex == null || previousReport?.metadata?.isInGpsPath == true) {
                // One point forms no segment, so a report that needs its path but has fewer than
                // two points is dropped.
                val gpsPath = report.getGpsPath2()?.takeIf { it.size > 1 } ?: return@let false
                // The fold only walks consecutive point pairs. Each pair that finds a segment
                // overwrites both the match and lookAheadPoint, so the last matching pair visited
                // decides.
                lastReportSegmentIndex = null
                gpsPath.reversed()
                    .fold<LatLng, LatLng?>(null) { previous, current ->
                        previous?.apply {
                            findSegmentForBearings(previous, current.bearingBetween(previous), null, polyline)?.let { segmentIndex ->
                                lookAheadPoint = previous
                                lastReportSegmentIndex = segmentIndex
                            }
                        }

                        current
                    }
            }

            if (lastReportSegmentIndex == null) {
                // Logs only when a report that was already ahead drops out.
                previousReport?.apply {
                    AppLog.logInfo(AppLog.reportsAheadLogger, "Removed [${report.id} ${report.reportType}]: it is no longer on the polyline.")
                }
                return@let false
            }

            // Simply check if the report index on polyline is greater than the current index of the user. If it is, it is ahead of the user and we want to show it.
            return@let when {
                // Different segments decide by index alone. Only a shared segment looks at the
                // user's heading.
                lastReportSegmentIndex!! > userSegmentIndex -> true
                lastReportSegmentIndex!! < userSegmentIndex -> {
                    previousReport?.apply { AppLog.logInfo(AppLog.reportsAheadLogger, "Removed [${report.id} ${report.reportType}]: user is way ahead of it on the polyline.") }
                    false
                }

                else -> {
                    // Just check if we are driving towards the point on the road: the user's bearing differs less than 90 degrees from the direction to the point
                    val segmentDirectionToUser = location.toGoogleLatLng().bearingBetween(lookAheadPoint)
                    // The bound is strict, so a heading exactly 90 degrees off drops the report.
                    val isDrivingTowards = angleDifference(location.bearing, segmentDirectionToUser) < 90
                    previousReport?.takeIf { !isDrivingTowards }?.apply { AppLog.logInfo(AppLog.reportsAheadLogger, "Removed [${report.id} ${report.reportType}]: user is no longer driving towards it.") }
                    isDrivingTowards
                }
            }
        } ?: false
    }

    override fun filterReports(
        reports: Collection<BaseReport>,
        userLocation: Location,
        previousReportsAhead: List<EventAhead>,
        metadata: EventsAheadFilterMetadata,
    ): Collection<BaseReport> {
        // Any other metadata type throws instead of being filtered.
        val polylineFilterMetaData = metadata as? EventsAheadFilterMetadata.Polyline
            ?: throw IllegalArgumentException("Invalid metadata type for ReportsAheadPolylineFilter")

        return reports.filter { reportAhead ->
            val previousReport = previousReportsAhead.asReports().find { it.report == reportAhead }

            // Always keep road closures with a gps path if the user is heading along that path
            return@filter reportAhead.isRoadClosureWithPath() && userLocation.isHeadingAlongPolyline(reportAhead.getGpsPath2().orEmpty()) ||
                reportIsOnPolylineAndInRange(reportAhead, userLocation, polylineFilterMetaData.polyline, previousReport)
        }
    }
}
