/*
 * Adds the speed-trap overlay to activeOverlays while holding the overlay manager's lock. It then
 * notifies every active overlay that the map is idle and passes back the current style if one is
 * loaded.
 */
package app.map

class UserPinOverlayCoroutine(private val controller: MapLibreMapController) : MapJob {
    override suspend fun run() {
        val overlayManager = controller.overlayManager
        synchronized(overlayManager) {
            (overlayManager.activeOverlays).add(overlayManager.speedTrapOverlay)
            for (overlay in overlayManager.activeOverlays) {
                overlay.onMapIdle()
            }
            overlayManager.style?.let { overlayManager.onStyleLoaded(it) }
        }
    }
}
