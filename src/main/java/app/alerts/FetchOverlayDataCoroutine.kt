/*
 * Loads reports for the given hashes unless the overlay is enabled with hidden pins, in which case
 * the list already in reports is kept; it then publishes, resets and requests a redraw.
 */
package app.alerts

import kotlin.jvm.internal.Ref
import nl.talririx.fmcore.data.enums.MapZoomLevel
import nl.talririx.fmcore.data.model.geohash.GeoHash
import nl.talririx.fmcore.data.model.reports.BaseReport

internal suspend fun BaseReportMapOverlay<BaseReport>.loadOverlayReports(
    reports: Ref.ObjectRef<List<BaseReport>>,
    hashes: ArrayList<GeoHash>
) {
    if (!enabled || pinType != MapZoomLevel.PinType.HIDDEN) {
        reports.element = onDataLoaded(hashes)
    }
    onReportsUpdated(reports.element)
    onReset()
    requestUpdate()
}
