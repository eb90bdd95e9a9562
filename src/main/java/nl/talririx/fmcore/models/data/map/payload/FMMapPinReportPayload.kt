/*
 * Builds a map pin payload from a report, taking the report's location, decoding its icon
 * resource, and choosing an id and anchor by report kind.
 */
package nl.talririx.fmcore.models.data.map.payload

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.location.Location

import nl.talririx.fmcore.data.model.reports.BaseReport
import nl.talririx.fmcore.data.model.reports.Incident

import mappayload.MapPinPayload

class FMMapPinReportPayload(context: Context, val report: BaseReport) : MapPinPayload {
    override val location: Location? = report.location
    /**
     * The icon is decoded on first access and then kept, which is why the context is held until
     * then.
     */
    override val image : Bitmap? by lazy {
        BitmapFactory.decodeResource(context.resources, report.pinIcon)
    }
    /**
     * Incidents use their incident type name and other reports use their report type text, so pins
     * of the same type share an id.
     */
    override val imageId: String = if (report is Incident) report.incidentType.name else report.reportType.toString()
    /**
     * Road-closure incidents get an empty anchor, and every other report anchors at the bottom.
     */
    override val anchor: String = if (report is Incident && report.hasRoadClosure()) "" else "bottom"
}
