/*
 * Reacts to a new map-center geohash. Unless a start is pending, it only refreshes the overlay
 * while the center stays in the same cell at the zoom's precision, or while the zoom is below 6.
 * Otherwise it cancels earlier loads and loads the cell plus its ring of neighbours in loadScope.
 * It then hands the outcome to FeatureSourceUpdater and refreshes.
 */
package app.parking

import app.location3.radiusNeighbours
import app.location3.truncate
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import nl.talririx.fmcore.data.model.geohash.GeoHash

internal class CenterGeoHashChangedJob(private val overlay: ParkingPinOverlay,

    private val geoHash: GeoHash) {

    suspend operator fun invoke() {

        if (!overlay.isStarted) {

            // Geohash precision for the current zoom level
            val level = ((overlay.zoom - 0L) * 11L / 25L + 1L).toInt()

            if (overlay.previousGeoHash?.truncate(level) == geoHash.truncate(level) ||

                    !(overlay.zoom >= 6.0)) {

                overlay.refreshOverlay()

                return

            }

        }

        overlay.isStarted = false

        val level = ((overlay.zoom - 0L) * 11L / 25L + 1L).toInt()

        val myGeoHashes = synchronized(overlay.geoHashLock) {

            geoHash.truncate(level).radiusNeighbours(1)

        }

        val completion = FeatureSourceUpdater(overlay, 0)

        // Cancelling before launching keeps an older, slower load from finishing after this one.
        overlay.loadScope.coroutineContext.cancelChildren()

        overlay.loadScope.launch {

            LoadDataForGeoHashesJob(overlay, myGeoHashes).invoke()

        }.invokeOnCompletion { completion.invoke(it) }

        overlay.refreshOverlay()

    }

}
