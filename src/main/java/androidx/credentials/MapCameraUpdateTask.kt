/*
 * Runs one action on the target given at construction, chosen by index: 0 and 2 pass the target to
 * static helpers, 1 invokes a camera animation reference, and any other index pushes the map
 * camera state to its listener and active overlays.
 */
package androidx.credentials

import app.map.MapLibreMapController
import map.CameraAnimationRef
import nl.talririx.fmcore.data.enums.MapZoomLevel
import nl.talririx.services.ble.BleDeviceService

class MapCameraUpdateTask(
    val target: Any?,
    val index: Int
) :
    () -> Any? {
    override fun invoke(): Any? {
        return when (index) {
            0 -> {
                CredentialProviderFrameworkImpl.b(target as CredentialManagerCallback<*, *>)
            }

            1 -> {
                (target as CameraAnimationRef).invoke(emptyList(), 15.0)
                Unit
            }

            2 -> {
                BleDeviceService.createSignificantMotionSensor(target as BleDeviceService)
            }

            else -> {
                val controller = target as MapLibreMapController;
                // The ?. calls are skipped when no listener is set. The zoom level truncates
                // toward zero, so a zoom of 14.7 becomes 14 before MapZoomLevel maps it.
                controller.listener?.onZoomLevelChanged(MapZoomLevel.invoke(controller.mapLibreMap.cameraPosition.zoom.toInt()))
                controller.listener?.onZoomChanged(controller.mapLibreMap.cameraPosition.zoom)
                controller.listener?.onCameraChanged(controller.mapLibreMap.cameraPosition)
                val overlayManager = controller.overlayManager
                val cameraPosition = controller.mapLibreMap.cameraPosition
                // The loop runs under the overlay manager's lock, so other code holding that lock
                // cannot change the active set mid-iteration. Every overlay gets the single
                // position captured above.
                synchronized(overlayManager) {
                    overlayManager.activeOverlays.forEach { mapOverlay ->
                        mapOverlay.onCameraMove(cameraPosition)
                    }
                }
                Unit
            }
        }
    }
}
