/*
 * Loads fuel stations for one geohash cell into a FuelStationOverlay and applies them on the main
 * thread. load() returns early if the cell is already recorded in overlay.pendingGeohash or while
 * overlay.pinsVisible is false. Otherwise it fetches the repository result for argument 2 into
 * overlay.lastStations and the result for argument 4. It classifies them through
 * FuelStationOverlay.classifyStations and then replaces allStations, redraws and replays the
 * camera position. The overlay's fields serve as the cache shared between successive loads.
 */
package app.fuel.overlay

import app.log2.AppLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nl.talririx.fmcore.data.model.geohash.GeoHash

// Helper class to load fuel stations from the repository
internal class FuelStationLoader(
    private val overlay: FuelStationOverlay,
    private val geoHash: GeoHash
) {
    suspend fun load() {
        val priceRepository = overlay.priceRepository
        
        // pendingGeohash is written only at the end of a load, so this check matches cells whose
        // stations have already been applied.
        val currentFetching = overlay.pendingGeohash
        if (currentFetching == geoHash) {
            AppLog.debugTagged("FuelStationOverlay", "Fuel stations already downloaded for geoHash: ${geoHash.toBase32()}")
            return
        }
        
        if (!overlay.pinsVisible) {
            AppLog.debugTagged("FuelStationOverlay", "Wanted to download fuel stations for geoHash: ${geoHash.toBase32()} but API is disabled because of the current zoom level")
            return
        }
        
        AppLog.debugTagged("FuelStationOverlay", "Downloading fuel stations for geoHash: ${geoHash.toBase32()}")
        
        // The wider set (argument 2) is fetched for every cell that differs from the last loaded
        // one, and whenever fewer than 10 stations are cached.
        if (overlay.lastStations.size < 10 || currentFetching != geoHash) {
            overlay.lastStations = priceRepository.getFuelStationsForGeoHash(geoHash, 2)
        }
        
        val last4digits = priceRepository.getFuelStationsForGeoHash(geoHash, 4)
        // With at least 10 stations from argument 2, that wider set is classified against the
        // argument-4 set. With fewer, for example 7, the argument-4 set is used for both inputs.
        val classified = if (overlay.lastStations.size >= 10) {
            FuelStationOverlay.classifyStations(overlay, overlay.lastStations, last4digits)
        } else {
            FuelStationOverlay.classifyStations(overlay, last4digits, last4digits)
        }
        
        // Overlay state and map calls are touched only on the main dispatcher, while the
        // repository calls above run on the caller's context.
        withContext(Dispatchers.Main) {
            // Redrawing and replaying onCameraMove happen only when the classified result changed,
            // so an identical set triggers no rebuild.
            if (overlay.allStations != classified) {
                overlay.allStations = classified
                overlay.updateOverlay()
                overlay.map?.cameraPosition?.let {
                    overlay.onCameraMove(it)
                }
            }
            
            // Recording the cell after its stations are applied lets later calls for the same
            // geohash return early, and updateOverlay runs again after the marker changes.
            if (overlay.pendingGeohash != geoHash) {
                overlay.pendingGeohash = geoHash
                overlay.updateOverlay()
            }
        }
    }
}
