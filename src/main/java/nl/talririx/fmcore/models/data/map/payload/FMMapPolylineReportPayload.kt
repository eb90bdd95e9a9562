/*
 * Turns a report into a polyline payload made of its GPS path as locations, the report's line
 * color, and a fixed opacity and width.
 */
package nl.talririx.fmcore.models.data.map.payload

import android.location.Location

import nl.talririx.fmcore.data.model.reports.BaseReport
import nl.talririx.fmcore.data.model.reports.BaseTrajectReport
import nl.talririx.fmcore.data.model.reports.Incident

import mappayload.MapPayload

import app.location3.GeoUtils

class FMMapPolylineReportPayload(val report: BaseReport) : MapPayload {

    /**
     * Trajectory reports and road-closure incidents supply their path, while a null path or any
     * other report gives an empty list.
     */
    val locations: List<Location> = when {
        report is BaseTrajectReport -> {
            (report as? BaseTrajectReport)?.gpsPath?.map { GeoUtils.toLocation(it) } ?: emptyList()
        }
        report is Incident && report.hasRoadClosure() -> {
            report.gpsPath?.map { GeoUtils.toLocation(it) } ?: emptyList()
        }
        else -> emptyList()
    }

    val color = report.reportLineColor
    /**
     * Every report line uses opacity 0.75 and width 5.
     */
    val opacity = 0.75f
    val width = 5f

}
