/*
 * Rebuilds the two report-trace map layers from the shared report trace cache. The cache is first
 * copied under its lock. Each trace path then becomes its own GeoJSON line feature, split by
 * whether the trace has a minimum distance to its report. Both collections are set on the positive
 * and negative trace sources on the main dispatcher.
 */
package app.alerts

import app.trace.ReportTraceManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nl.talririx.fmcore.models.data.traces.ReportTraceCacheItem
import org.maplibre.geojson.FeatureCollection
import org.maplibre.geojson.LineString
import org.maplibre.geojson.Point

internal suspend fun ReportTraceOverlay.updateTracesOnMap() {
    val filteringPath = mutableListOf<org.maplibre.geojson.Feature>()
    val invalidPath = mutableListOf<org.maplibre.geojson.Feature>()

    // First get a copy of all the drawable report traces,
    // so that we don't need to keep a lock all the time
    val getLockedReportTraces: () -> List<ReportTraceCacheItem> = {
        val reportTraceManager = ReportTraceManager.getInstance(appContext)
        synchronized(reportTraceManager.cacheLock) {
            ArrayList(reportTraceManager.reportTraceCache)
        }
    }
    val drawableReportTraces = getLockedReportTraces()

    // Then turn every trace into its own line feature
    synchronized(ReportTraceManager.getInstance(appContext)) {
        drawableReportTraces.forEach { drawableReport ->
            drawableReport.reportTraces.forEach { drawableTrace ->
                val traceLineString = LineString.fromLngLats(drawableTrace.path.map { geoPoint ->
                    Point.fromLngLat(geoPoint.longitude, geoPoint.latitude)
                })

                val feature = org.maplibre.geojson.Feature.fromGeometry(traceLineString)
                // A null minimum distance sends the trace to the negative source. Any value,
                // including 0.0, sends it to the positive source.
                if (drawableTrace.minDistanceToReport == null) {
                    invalidPath.add(feature)
                } else {
                    filteringPath.add(feature)
                }
            }
        }
    }

    withContext(Dispatchers.Main) {
        positiveTraceSource.setGeoJson(FeatureCollection.fromFeatures(filteringPath))
        negativeTraceSource.setGeoJson(FeatureCollection.fromFeatures(invalidPath))
    }
}
