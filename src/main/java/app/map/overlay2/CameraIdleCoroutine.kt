/*
 * When the camera settles, checks whether the position has moved into a new geohash cell and, if
 * so, whether it now lies in a different region. On a region change it switches each report
 * overlay's map mode and reloads clusters on the IO dispatcher.
 */
package app.map.overlay2

import app.alerts.BaseReportOverlay
import app.core.coroutines.launchInScope
import app.location3.GeoUtils
import kotlinx.coroutines.Dispatchers
import nl.talririx.fmcore.data.model.geohash.GeoHash
import org.maplibre.android.geometry.LatLng

suspend fun MapLibreOverlayManager.cameraIdle(position: LatLng) {
    // The list is copied under the manager's lock so it cannot change while being filtered, and
    // the function returns early when no report overlays are shown.
    val reportOverlays = synchronized(this) {
        activeOverlays.filterIsInstance<BaseReportOverlay>()
    }
    if (reportOverlays.isEmpty()) {
        return
    }

    // Compute a geo hash based on this location. If it is different from the last execution, update the reports.
    val geoHash = GeoHash.withCharacterPrecision(position.latitude, position.longitude, 6)

    if (geoHash != lastGeoHash) {
        lastGeoHash = geoHash

        val latitude = position.latitude
        val longitude = position.longitude
        // The region lookup and overlay updates hold the same lock as the manager's synchronized
        // methods.
        synchronized(this) {
            val currentCountry = zoomLevelState.findCountry(GeoUtils.createLocation(latitude, longitude))
            // zoomLevelIndex holds the last region found, so only a change of region triggers the
            // updates and the reload.
            if (currentCountry != zoomLevelIndex) {
                zoomLevelIndex = currentCountry

                activeOverlays.filterIsInstance<BaseReportOverlay>()
                    .filter { it.mapMode != currentCountry }
                    .forEach { overlay ->
                        overlay.mapMode = currentCountry
                        overlay.requestUpdate()
                    }

                // The data manager is resolved here, under the lock, so the IO coroutine captures
                // only that instance.
                val reportDataManager = clusterState
                launchInScope(Dispatchers.IO) { reportDataManager.reloadClusters(currentCountry) }
            }
        }
    }
}
