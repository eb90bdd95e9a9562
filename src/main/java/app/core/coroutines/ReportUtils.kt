package app.core.coroutines

import android.content.Context
import com.google.android.gms.maps.model.LatLng
import app.report.RateReportManager
import app.config2.RoadInfo
import nl.talririx.earlywarning.model.EarlyWarningTypeEnum
import nl.talririx.fmcore.data.model.reports.AvgSpeedCheck
import nl.talririx.fmcore.data.model.reports.BaseReport
import nl.talririx.fmcore.data.model.reports.BaseTrajectReport
import nl.talririx.fmcore.data.model.reports.Incident
import nl.talririx.fmcore.data.model.reports.IncidentType
import nl.talririx.fmcore.data.model.reports.PoliceHotspot
import nl.talririx.fmcore.data.model.reports.SpeedCam
import nl.talririx.fmcore.data.model.reports.SpeedCamType
import nl.talririx.fmcore.data.model.reports.SpeedTrap
import nl.talririx.fmcore.data.model.reports.TollReport
import nl.talririx.fmcore.data.model.reports.TrafficJam
import nl.talririx.fmcore.feature.trafficsign.model.TrafficSignReport
import nl.talririx.fmcore.models.data.cits.CitsLaneClosed
import nl.talririx.fmcore.models.data.reports.EarlyWarningReport
import nl.talririx.fmcore.models.eventbuses.AlertStatus
import nl.talririx.fmcore.models.eventbuses.AlertedReport
import data.routes.fm.RoutePart
import data.routes.fm.TalririxRoute
import app.location3.anyWithin
import app.location3.bearingBetween
import app.location3.isHeadingMatch

val alertCodes = listOf(
    "NLT000022", "NLT000023", "NLT000024", "NLT000025",
    "NLT000028", "NLT000029", "NLT000030", "NLT000031"
)

/**
 * Adds all active reports and the optional single reports. Each is marked inactive when it is in
 * inactiveReports. Discarded reports are then removed and the rest sorted with
 * AlertedReportComparator.
 */
fun buildAlertList(
    activeReports: java.util.LinkedHashSet<BaseReport>,
    trafficJam: TrafficJam?,
    avgSpeedCheck: AvgSpeedCheck?,
    earlyWarningReport: EarlyWarningReport?,
    closedLane: CitsLaneClosed?,
    inactiveReports: java.util.HashSet<BaseReport>,
    discardedReports: Collection<BaseReport>
): List<AlertedReport> {

    val result = mutableListOf<AlertedReport>()

    activeReports.map { it.toAlertedReport(inactiveReports) }.let {
        result.addAll(it)
    }
    trafficJam?.let { result.add(it.toAlertedReport(inactiveReports)) }
    avgSpeedCheck?.let { result.add(it.toAlertedReport(inactiveReports)) }
    earlyWarningReport?.let { result.add(it.toAlertedReport(inactiveReports)) }
    closedLane?.let { result.add(it.toAlertedReport(inactiveReports)) }

    // Runs after every add, so the single optional reports can also be discarded.
    result.removeAll { discardedReports.contains(it.report) }

    return result.sortedWith(AlertedReportComparator<AlertedReport>())
}

/**
 * The when takes the first matching branch, so branch order matters for types that share a parent.
 * Emergency-vehicle warnings get 500 and other early warnings 3000.
 */
fun BaseReport.getAlertRadius(): Int = when (this) {
    is EarlyWarningReport -> when (this.earlyWarningTypeEnum) {
        EarlyWarningTypeEnum.FIRE_DEPARTMENT,
        EarlyWarningTypeEnum.AMBULANCE,
        EarlyWarningTypeEnum.POLICE -> 500

        else -> 3000
    }

    is SpeedTrap -> if (this.hectometer != null) 750 else 1000
    is SpeedCam -> if (this.speedCamType == SpeedCamType.TRAFFIC_CAMERA) 5500 else 2000
    is Incident -> {
        // Grouped by IncidentType ordinal
        when (this.incidentType.ordinal) {
            // These branches depend on IncidentType declaration order; reordering the enum changes
            // the radii. Ordinal 1 with a GPS path gets 10000 instead of 4000.
            1 -> if (this.gpsPath.isNullOrEmpty()) 4000 else 10000
            8 -> 250
            24 -> 3500
            15, 16, 17, 19, 20, 21 -> 7000
            else -> 4000
        }
    }

    is TrafficSignReport -> 5000
    is CitsLaneClosed -> 5000
    is PoliceHotspot -> 6000
    is AvgSpeedCheck -> 8000
    is TrafficJam -> 9000

    else -> 6500
}

fun BaseReport.getSpeedLimit(): Int {
    return when {
        this.isSpeedCam() -> this.speedCam().maxSpeed
        this.isAvgSpeedCheck() -> this.avgSpeedCheck().maxSpeed
        this is Incident -> this.maxSpeed ?: 0
        // Only ADVICE early warnings take RoadInfo.hmpCount. Every report without a known limit
        // gives 0.
        this is EarlyWarningReport -> if (this.earlyWarningTypeEnum == EarlyWarningTypeEnum.ADVICE) RoadInfo.hmpCount else 0
        else -> 0
    }
}

fun BaseReport.getReportCity(): String? {
    val city = when (this) {
        is SpeedTrap -> this.city
        is SpeedCam -> this.city
        is Incident -> this.city
        is TrafficJam -> this.city
        is PoliceHotspot -> this.city
        else -> null
    }

    return city
}

fun BaseReport.getGpsPath2(): List<LatLng>? {
    val path = when (this) {
        is Incident -> this.gpsPath
        is BaseTrajectReport -> this.gpsPath
        else -> null
    }

    return path
}

/**
 * True as soon as any route part matches. A null report or route gives false.
 */
fun isReportOnRoute(report: BaseReport?, route: TalririxRoute?): Boolean {
    if (report != null && route != null) {
        for (part in route.allRouteParts) {
            if (part.isOnRoute(report)) {
                return true
            }
        }
    }
    return false
}

private fun RoutePart.isOnRoute(report: BaseReport): Boolean {
    val reportGeoHashes = if (report is BaseTrajectReport)
        report.geoHashes else listOf(report.geoHash)

    // A report must share geohashes with the part before any geometry check runs.
    if (!anyWithin(reportGeoHashes.filterNotNull(), geoHashes)) return false

    val waypoints = listOf(start, end)
    // An empty path is treated like no path and falls back to the point check.
    val gpsPath = report.getGpsPath2()?.takeIf { it.isNotEmpty() }
    if (gpsPath != null) {
        return waypoints.size > 1 && isHeadingAlongSegments(gpsPath, waypoints)
    }

    // A point report without a location never matches.
    val location = report.location ?: return false

    val bearing1 = when (report) {
        is SpeedTrap -> report.bearing1
        is SpeedCam -> report.bearing1
        is PoliceHotspot -> report.bearing1
        is Incident -> report.bearing1
        is TollReport -> report.bearing
        else -> null
    }

    // TollReport supplies only one bearing.
    val bearing2 = when (report) {
        is SpeedTrap -> report.bearing2
        is SpeedCam -> report.bearing2
        is PoliceHotspot -> report.bearing2
        is Incident -> report.bearing2
        else -> null
    }

    // Matches within 30 m and 45 degrees of either bearing.
    return isPointNearby(
        latitude = location.latitude,
        longitude = location.longitude,
        thresholdMeters = 30.0,
        maxAngleDifference = 45f,
        locationBearing = bearing1,
        mapBearing = bearing2
    )
}

// Checks every path segment, then the last point with the bearing of the final segment
private fun isHeadingAlongSegments(
    gpsPath: List<LatLng>,
    waypoints: List<LatLng>
): Boolean {
    // -1 marks that no segment was checked, so a single-point path returns false.
    var headingChecked: Float = -1f
    var index = 0
    while (index < gpsPath.size) {
        val currentPoint = gpsPath[index]
        index++
        val nextPoint = gpsPath.getOrNull(index) ?: break
        headingChecked = currentPoint.bearingBetween(nextPoint)
        if (currentPoint.isHeadingMatch(headingChecked, waypoints, 30.0, 45.0)) {
            return true
        }
    }
    val lastPoint = gpsPath.lastOrNull() ?: return false
    // The loop tests only segment start points, so the last point is tested with the bearing of
    // the final segment.
    return headingChecked > -1f && lastPoint.isHeadingMatch(headingChecked, waypoints, 30.0, 45.0)
}

fun BaseReport.isReportHidden(context: Context): Boolean {
    // A report counts as hidden while RateReportManager holds it as recently rated.
    return RateReportManager.getInstance(context).isRecentlyRated(this)
}

fun BaseReport.isRoadClosureWithPath(): Boolean {
    return getGpsPath2().isNotEmptyOrNull() && (this as? Incident)?.incidentType == IncidentType.ROAD_CLOSURE
}

/**
 * Status depends on membership in inactiveReports, so it relies on BaseReport equality.
 */
fun BaseReport.toAlertedReport(inactiveReports: Collection<BaseReport>): AlertedReport = AlertedReport(
    this,
    if (inactiveReports.contains(this)) {
        AlertStatus.INACTIVE
    } else {
        AlertStatus.ACTIVE
    }
)

object ReportUtils {
    @JvmField
    val alertCodes: List<String> = app.core.coroutines.alertCodes

    @JvmStatic
    fun getGpsPath2(report: BaseReport): List<LatLng>? = report.getGpsPath2()

    @JvmStatic
    fun getGpsPath(report: BaseReport): List<LatLng>? = report.getGpsPath2()

    @JvmStatic
    fun getReportCity(report: BaseReport): String? = report.getReportCity()

    @JvmStatic
    fun isReportHidden(context: Context, report: BaseReport): Boolean = report.isReportHidden(context)

    @JvmStatic
    fun getSpeedLimit(report: BaseReport): Int = report.getSpeedLimit()

    @JvmStatic
    fun getAlertRadius(report: BaseReport): Int = report.getAlertRadius()

    @JvmStatic
    fun isRoadClosureWithPath(report: BaseReport): Boolean = report.isRoadClosureWithPath()

    @JvmStatic
    fun isOnRoute(report: BaseReport?, route: TalririxRoute?): Boolean = isReportOnRoute(report, route)
}

/** Whether the report warns of a wrong-way driver, read as a property. */
val BaseReport.isWrongWayDriver: Boolean get() = isWrongWayDriver()
