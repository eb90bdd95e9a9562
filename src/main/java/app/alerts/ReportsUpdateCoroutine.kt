/*
 * Pushes five feature collections into the overlay's sources; a null lines or points throws before
 * any source is updated.
 */
package app.alerts

import org.maplibre.geojson.FeatureCollection

fun BaseReportMapOverlay<*>.ReportsUpdateCoroutine(
    lines: FeatureCollection?, points: FeatureCollection?, points2: FeatureCollection, lines2: FeatureCollection
) {
    setBottomFeatures(lines!!)
    setCenterFeatures(points!!)
    // The same points2 collection feeds both the shield and the border source.
    shieldSource.setGeoJson(points2)
    borderSource.setGeoJson(points2)
    lineSource.setGeoJson(lines2)
}
