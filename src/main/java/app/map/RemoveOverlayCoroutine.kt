/*
 * Removes one overlay from the map while holding the overlay manager's lock. The overlay is
 * detached first, then unloaded from the current style if one exists, and then dropped from
 * activeOverlays.
 */
package app.map

import app.alerts.BaseMapOverlay
import app.log2.AppLog

class RemoveOverlayCoroutine(
    private val controller: MapLibreMapController,
    private val overlay: BaseMapOverlay
) : MapJob {
    override suspend fun run() {
        val overlayManager = controller.overlayManager
        synchronized(overlayManager) {
            overlay.onDetach()
            overlayManager.style?.let { style ->
                try {
                    // A failure to unload is only logged, so the overlay is still removed from the
                    // list.
                    overlay.onStyleUnloaded(style)
                } catch (e: Exception) {
                    AppLog.logError("[MapLibreOverlayManager] Exception removing style for overlay: $e")
                }
            }
            overlayManager.activeOverlays.remove(overlay)
        }
    }
}
