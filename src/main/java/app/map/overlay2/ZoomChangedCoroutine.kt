/*
 * Forwards a zoom change to each active overlay under the manager's lock.
 */
package app.map.overlay2

suspend fun MapLibreOverlayManager.zoomChanged(zoomLevel: Double) {
    synchronized(this) {
        activeOverlays.forEach { overlay -> overlay.onZoomChanged(zoomLevel) }
    }
}
