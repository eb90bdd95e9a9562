/*
 * Rebuilds the alerted-report map data from the pending incidents. An incident with a location
 * adds a point feature carrying image, hashCode and country properties. An incident whose GPS path
 * has at least two points also adds a line feature. Pins, paths, and paths plus pins are collected
 * in three lists. On the main dispatcher, the pin-only collection is stored in alertCollection,
 * and the path and combined collections go to the two sources.
 */
package app.alerts

import app.core.coroutines.ReportUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nl.talririx.fmcore.data.model.reports.Incident
import org.maplibre.geojson.FeatureCollection
import org.maplibre.geojson.LineString
import org.maplibre.geojson.Point

internal suspend fun AlertedReportsController.requestUpdate() {
    val wrongWays: List<Incident> =
        if (needsRefresh)
            emptyList()
        else
            pendingReports

    val pinFeatures: java.util.ArrayList<org.maplibre.geojson.Feature> = java.util.ArrayList()
    val pathFeatures: java.util.ArrayList<org.maplibre.geojson.Feature> = java.util.ArrayList()
    val pathAndPinFeatures: java.util.ArrayList<org.maplibre.geojson.Feature> = java.util.ArrayList()

    // The index from withIndex is unused. An incident without a location still gets its path line
    // added.
    for ((_, pin) in wrongWays.withIndex()) {
        val location = pin.location
        if (location != null) {
            val point: Point =
                Point.fromLngLat(location.longitude,
                    location.latitude,
                    null)
            val feature: org.maplibre.geojson.Feature = org.maplibre.geojson.Feature.fromGeometry(point)
            feature.addStringProperty("image",
                pin.incidentType.name)
            feature.addNumberProperty("hashCode",
                pin.hashCode())
            feature.addNumberProperty("country",
                pin.country)
            pinFeatures.add(feature)
            pathAndPinFeatures.add(feature)
        }

        val wrongWayRoute = ReportUtils.getGpsPath2(pin)
        // A line needs at least two positions, so a null or single-point path adds nothing.
        if (wrongWayRoute != null && wrongWayRoute.size > 1) {
            pathFeatures.add(
                org.maplibre.geojson.Feature.fromGeometry(
                    LineString.fromLngLats(with(BaseReportMapOverlay) {
                        wrongWayRoute.toPoints() })))
            // A second feature is built from a fresh conversion of the same route instead of
            // reusing the one added to pathFeatures.
            pathAndPinFeatures.add(
                org.maplibre.geojson.Feature.fromGeometry(
                    LineString.fromLngLats(with(BaseReportMapOverlay) {
                        wrongWayRoute.toPoints() })))
        }
    }

    val pinCollection: FeatureCollection = FeatureCollection.fromFeatures(pinFeatures)
    val pathCollection: FeatureCollection = FeatureCollection.fromFeatures(pathFeatures)
    val pathAndPinCollection: FeatureCollection = FeatureCollection.fromFeatures(pathAndPinFeatures)

    withContext(Dispatchers.Main) {
        // alertCollection receives only pins, while alertPinSource receives paths and pins
        // together.
        alertCollection = pinCollection
        alertSource.value.setGeoJson(pathCollection)
        alertPinSource.value.setGeoJson(pathAndPinCollection)
    }
}
