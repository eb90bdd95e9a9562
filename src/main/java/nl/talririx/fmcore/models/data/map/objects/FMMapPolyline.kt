/*
 * Wraps a report polyline payload and exposes its points, color, opacity and width for drawing.
 */
package nl.talririx.fmcore.models.data.map.objects

import android.location.Location

import nl.talririx.fmcore.models.data.map.payload.FMMapPolylineReportPayload

class FMMapPolyline(override val payload: FMMapPolylineReportPayload) : FMMapObject(payload) {

    /**
     * This list is empty when the report has no path, which gives a line with no points.
     */
    val locations: List<Location> = payload.locations
    val color: String = payload.color
    val opacity: Float = payload.opacity
    val width: Float = payload.width

}
