/*
 * Builds the default overlay set for the controller's overlay manager. Each overlay goes into
 * activeOverlays when its flag in overlayManager.config is set, and the alerted-reports overlay
 * goes in when either trace or TFP lines are enabled in preferences. All list changes, the idle
 * notification and the style replay happen while holding the overlay manager's lock.
 * RemoveOverlayCoroutine and UserPinOverlayCoroutine take the same lock.
 */
package app.map

import app.core.coroutines.addIf
import app.preferences.ext.AppPreferences
import app.preferences.ext.dataStore

class DefaultOverlaysCoroutine(private val controller: MapLibreMapController) : MapJob {
    override suspend fun run() {
        val configuration = AppPreferences(controller.context.dataStore)
        val overlayManager = controller.overlayManager

        // Read once from preferences before taking the lock; either setting alone turns on the
        // alerted-reports overlay.
        val renderAlerts = configuration.showTraceLines.get() || configuration.showTfpLines.get()

        synchronized(overlayManager) {
            (overlayManager.activeOverlays).addIf(
                overlayManager.config.showMidaLix,
                overlayManager.speedTrapOverlay
            )
            (overlayManager.activeOverlays).addIf(
                overlayManager.config.showAvgSpeedChecks,
                overlayManager.avgSpeedOverlay
            )
            (overlayManager.activeOverlays).addIf(
                overlayManager.config.showAlraRex,
                overlayManager.roadWorkOverlay
            )
            (overlayManager.activeOverlays).addIf(
                overlayManager.config.showIncidents,
                overlayManager.incidentOverlay
            )
            (overlayManager.activeOverlays).addIf(
                overlayManager.config.showSpeedCams,
                overlayManager.speedCamOverlay
            )
            (overlayManager.activeOverlays).addIf(
                overlayManager.config.showTrafficJams,
                overlayManager.trafficJamOverlay
            )
            (overlayManager.activeOverlays).addIf(
                overlayManager.config.showPins,
                overlayManager.pinOverlay
            )
            (overlayManager.activeOverlays).addIf(
                overlayManager.config.showTaps,
                overlayManager.tapOverlay
            )
            (overlayManager.activeOverlays).addIf(
                overlayManager.config.showCustomUserPins,
                overlayManager.customUserPinOverlay
            )

            // This overlay is gated by the preference value computed above rather than by a flag
            // in overlayManager.config.
            if (renderAlerts) {
                (overlayManager.activeOverlays).add(
                    overlayManager.alertedReportsOverlay
                )
            }

            (overlayManager.activeOverlays).addIf(
                overlayManager.config.showHotspots,
                overlayManager.hotspotOverlay
            )

            // Every overlay in the list gets onMapIdle, including any that were already active
            // before this job ran.
            for (overlay in overlayManager.activeOverlays) {
                overlay.onMapIdle()
            }
            // Passes an already-loaded style back to the manager's onStyleLoaded; when no style is
            // loaded yet, nothing is called here.
            overlayManager.style?.let { overlayManager.onStyleLoaded(it) }
        }
    }
}
