/*
 * Narrows a report collection to those that matter for the road the user is on, using RoadInfo
 * metadata. When a road name is known, and either its prefix is unrecognised or its road type is
 * accepted, a report is kept if it is on the same road, within a distance limit and roughly ahead
 * along the user's heading. Road closures with a GPS path also pass while the user heads along
 * that path. Otherwise, only those heading-aligned closures survive. Previous look-ahead entries
 * decide only whether a removal is logged.
 */
package nl.talririx.fmcore.service.lookahead.filter

import android.location.Location
import app.core.coroutines.ReportUtils
import app.location3.GeoUtils
import app.log2.AppLog
import app.progress.RoadNames
import nl.talririx.fmcore.data.model.reports.BaseReport
import nl.talririx.fmcore.data.model.reports.BaseTrajectReport
import nl.talririx.fmcore.data.model.reports.Incident
import nl.talririx.fmcore.data.model.reports.PoliceHotspot
import nl.talririx.fmcore.data.model.reports.SpeedCam
import nl.talririx.fmcore.data.model.reports.SpeedTrap
import nl.talririx.fmcore.service.lookahead.model.EventAhead
import nl.talririx.fmcore.service.lookahead.model.EventAhead.Companion.asReports

/**
 * Filters reports by the current road, if known; otherwise only road closures along their path are kept.
 */
internal object EventsAheadOnRoadFilter : EventsAheadFilter {

    /**
     * A null road type counts as valid, so missing type data never blocks the road-based branch.
     */
    private fun isRoadTypeValid(roadType: String?): Boolean =
        roadType == null || roadType == "HR" || roadType == "PAR" || roadType == "VBR"

    private fun isWithinBearingRange(report: BaseReport, newLoc: Location, currentReportAhead: EventAhead?): Boolean {
        val point = report.location ?: return false

        // Reports whose direction from the user differs from the travel bearing by more than 90
        // degrees are rejected before the report's own bearings are checked.
        val bearing = newLoc.bearingTo(point)
        if (GeoUtils.angleDifference(newLoc.bearing, bearing) > 90) return false

        val isTrajectoryReport = report is BaseTrajectReport

        val bearingBetweenPoint1And2AndNewBearing =
            when {
                isTrajectoryReport -> {
                    (report as BaseTrajectReport).bearingBetweenPoint1And2
                }

                report is SpeedCam -> report.bearing1
                report is SpeedTrap -> report.bearing1
                report is PoliceHotspot -> report.bearing1
                report is Incident -> report.bearing1
                else -> null
            }

        val bearingBetweenPoint2AndPoint3 =
            when {
                isTrajectoryReport -> (report as BaseTrajectReport).bearingBetweenPoint1And2
                report is SpeedCam -> report.bearing2
                report is SpeedTrap -> report.bearing2
                report is PoliceHotspot -> report.bearing2
                report is Incident -> report.bearing2
                else -> null
            }

        val diffPoint1 = GeoUtils.angleDifference(bearingBetweenPoint1And2AndNewBearing, newLoc.bearing)
        val diffPoint2 = GeoUtils.angleDifference(bearingBetweenPoint2AndPoint3, newLoc.bearing)

        // Either of the report's two bearings lying within 90 degrees of the user's heading is
        // enough to keep it.
        val withinAngle = diffPoint1 < 90 || diffPoint2 < 90

        // A removal is logged only for reports that were in the previous look-ahead list, so
        // reports never shown before are dropped silently.
        if (!withinAngle && currentReportAhead != null) {
            AppLog.logReportsAhead(
                AppLog.reportsAheadLogger,
                "Removed [${report.id} ${report.reportType}]: it is no longer within bearing range.",
            )
        }

        return withinAngle
    }

    private fun reportIsWithinRange(report: BaseReport, newLoc: Location, isSafeRoad: Boolean, currentReportAhead: EventAhead?): Boolean {
        val point = report.location ?: return false

        // The limit is in meters: 20000 when the road prefix is recognised, 2000 otherwise. For
        // example, a report 5 km away survives only on a recognised road.
        val withinRange = point.distanceTo(newLoc) < (if (isSafeRoad) 20000 else 2000)

        if (!withinRange && currentReportAhead != null) {
            AppLog.logReportsAhead(
                AppLog.reportsAheadLogger,
                "Removed [${report.id} ${report.reportType}]: it is no within distance range.",
            )
        }

        return withinRange
    }

    override fun filterReports(
        reports: Collection<BaseReport>,
        userLocation: Location,
        previousReportsAhead: List<EventAhead>,
        metadata: EventsAheadFilterMetadata,
    ): Collection<BaseReport> {
        // Any metadata other than RoadInfo is rejected with IllegalArgumentException.
        val roadInfo = metadata as? EventsAheadFilterMetadata.RoadInfo
            ?: throw IllegalArgumentException("Invalid metadata type for ReportsAheadOnRoadFilter")

        val road = roadInfo.road
        val roadType = roadInfo.roadType

        // It is lazy, so RoadNames is consulted only after the road is found non-null, since the
        // && below short-circuits first.
        val isRoadCheckEnabled by lazy { RoadNames.isKnownRoadPrefix(road) }

        return when {
            road != null && (!isRoadCheckEnabled || isRoadTypeValid(roadType)) -> {
                reports.filter { report ->
                    val currentReportInAhead = previousReportsAhead.asReports().firstOrNull { it.report == report }

                    // Road closures with a GPS path are kept while heading along that path.
                    if (ReportUtils.isRoadClosureWithPath(report)) {
                        // A null path becomes an empty list instead of failing.
                        val gpsPath = ReportUtils.getGpsPath2(report) ?: emptyList()
                        if (GeoUtils.isHeadingAlongPolyline(userLocation, gpsPath)) {
                            return@filter true
                        }
                    }
                    // The checks short-circuit in order, so a report on another road or out of
                    // range never reaches the bearing check or its log message.
                    report.road == road &&
                        reportIsWithinRange(report, userLocation, isRoadCheckEnabled, currentReportInAhead) &&
                        isWithinBearingRange(report, userLocation, currentReportInAhead)
                }
            }

            else -> {
                // Without a usable road, ordinary reports cannot be matched, so only closures the
                // user is heading along are returned.
                reports.filter { report ->
                    if (ReportUtils.isRoadClosureWithPath(report)) {
                        val gpsPath = ReportUtils.getGpsPath2(report) ?: emptyList()
                        GeoUtils.isHeadingAlongPolyline(userLocation, gpsPath)
                    } else {
                        false
                    }
                }
            }
        }
    }
}
