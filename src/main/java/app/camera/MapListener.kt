/*
 * Declares map callbacks that all have empty default bodies, so an implementer overrides only the
 * camera, zoom, pin, target, follow-mode, click or load events it needs and ignores the rest.
 */
package app.camera

import nl.talririx.fmcore.data.enums.MapZoomLevel
import nl.talririx.fmcore.models.data.Target
import nl.talririx.fmcore.models.data.map.objects.FMMapPin
import org.maplibre.android.camera.CameraPosition

interface MapListener {
    fun onTargetChanged(target: Target?) {}
    fun onZoomLevelChanged(zoomLevel: MapZoomLevel) { }
    fun onZoomChanged(zoom: Double) { }
    fun onTargetSelected(target: Target?) { }
    fun onBearingChanged(bearing: Double) { }
    fun onPinClicked(pin: FMMapPin?) { }
    fun onCameraChanged(position: CameraPosition?) { }
    fun onMapIdle() { }
    fun onMapClick() { }
    fun onPinSelected(pin: FMMapPin?) { }
    fun onFollowModeChanged(enabled: Boolean) { }
    fun onMapLoaded() { }
}
