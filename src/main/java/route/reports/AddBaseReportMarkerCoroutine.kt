/*
 * Puts one report on the map as a pin and, for traffic jams, also draws the part of the selected
 * route that the jam covers. The pin image depends on the report subtype, and the name it is
 * registered under in the overlay is also the marker's icon key. Each marker and polyline id is
 * added to m.pinIds so that ClearMarkersCoroutine can remove it later. Tapping a marker runs
 * ReportActionHandler kind 0, which opens that report's callout.
 */
package route.reports

import android.graphics.drawable.BitmapDrawable
import androidx.core.content.ContextCompat
import app.alerts.MapMarkerLayer
import app.core.coroutines.RouteGeometry
import app.core.coroutines.ReportUtils
import app.core.coroutines.isNotEmptyOrNull
import app.progress.BitmapUtils
import data.routes.fm.TalririxRoute
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nl.talririx.fmcore.data.model.reports.BaseReport
import nl.talririx.fmcore.data.model.reports.Incident
import nl.talririx.fmcore.data.model.reports.IncidentType
import nl.talririx.fmcore.data.model.reports.SpeedTrap
import nl.talririx.fmcore.data.model.reports.TrafficJam
import nl.talririx.fmcore.models.data.Target
import rge.tech.usuarios.R

suspend fun AddBaseReportMarkerCoroutine(report: BaseReport, route: TalririxRoute, m: ReportsOnRouteManager) {
    val context2 = m.context
    val pin = when (report) {
        is SpeedTrap -> ContextCompat.getDrawable(context2, R.drawable.ic_speed_trap_pin)
        is TrafficJam -> {
            // The delay label turns 12 minutes into "+12", and the same text is appended to the
            // key string passed to createPinBitmap.
            val title = "+${report.minutesDelay}"
            val trafficJamColor = ContextCompat.getColor(context2, report.reportColor)
            BitmapDrawable(m.context.resources, BitmapUtils.createPinBitmap(m.context, R.drawable.ic_traffic_jam_pin, trafficJamColor, "pin_traffic_jams$title", title))
        }
        is Incident -> ContextCompat.getDrawable(context2, report.incidentType.pin)
        else -> ContextCompat.getDrawable(context2, R.drawable.ic_other_pin)
    }
    // When no drawable is found, the report is skipped completely: no marker and no path.
    pin ?: return
    // Traffic jam names include the delay, so pins with different labels register under different
    // names; a null reportType gives an empty name.
    val reportTypeName = when (report) {
        is Incident -> report.incidentType.name
        is TrafficJam -> "traffic_jam_${report.minutesDelay}"
        else -> report.reportType?.name ?: ""
    }
    // Reports without a location are dropped here, after the pin drawable has already been built.
    val location = report.location ?: return
    m.simpleOverlay?.addIcon(reportTypeName, pin)
    // Returns null when simpleOverlay is null, and in that case nothing is tracked or called out.
    val id = m.simpleOverlay?.addMarker(
        reportTypeName,
        location.latitude,
        location.longitude,
        MapMarkerLayer.Anchor.BOTTOM,
        onClick = ReportActionHandler(0, m, report),
    )
    if (id != null) {
        m.pinIds.add(id)
        val incident = report as? Incident
        // Informative incidents on the route get their callout opened right away
        if ((incident?.takeIf {
                it.incidentType == IncidentType.INFORMATIVE && ReportUtils.isOnRoute(it, route)
            }) != null) {
            m.showReportCallout(id, report)
        }
    }
    val trafficJam = report as? TrafficJam
    // Reports that are not traffic jams get an empty path, so the polyline step below is skipped.
    val gpsPath = trafficJam?.let { ReportUtils.getGpsPath2(it) } ?: emptyList()
    // The path is taken from m.selectedRoute, not from the route argument.
    val gpsPath2 = m.selectedRoute?.route?.gpsPath ?: emptyList()
    if (gpsPath.isNotEmptyOrNull()) {
        if (gpsPath2.isNotEmptyOrNull()) {
            // Part of the selected route that overlaps the traffic jam
            val trimmedPoints = withContext(Dispatchers.Default) {
                // Runs the trimming on Dispatchers.Default, then resumes in the caller's context
                // to touch the overlay.
                RouteGeometry.trimRouteBetween(gpsPath2, gpsPath)
            }
            m.simpleOverlay?.let {
                val locations = trimmedPoints.map { point -> Target(point.latitude, point.longitude) }
                // The polyline id goes into the same pinIds list, so clearing markers removes it
                // too.
                m.pinIds.add(it.addPolyline(locations))
            }
        }
    }
}
