package app.map

import android.location.Location
import app.camera.CameraUtils
import org.maplibre.android.camera.CameraPosition
import org.maplibre.android.camera.CameraUpdate
import org.maplibre.android.camera.CameraUpdateFactory
import org.maplibre.android.geometry.LatLng
import org.maplibre.android.maps.MapLibreMap

/**
 * Keeps the camera on the user's location while the controller is tracking. With followLocation
 * the map turns with the driving direction and zooms out with speed; otherwise it stays north up
 * at the controller's zoom level.
 */
class CameraController(private val controller: MapLibreMapController) {

    /** The speed the follow zoom was last computed for, in km/h. */
    @JvmField
    var lastSpeed = 0f

    /** The last location received, also when the camera was not tracking. */
    var lastLocation: Location? = null
        private set

    fun getPaddingLeft(map: MapLibreMap): Double = controller.mapPadding[0].toDouble()

    fun getPaddingTop(map: MapLibreMap): Double = controller.mapPadding[1].toDouble()

    fun getPaddingRight(): Double = controller.mapPadding[2].toDouble()

    fun getPaddingBottom(): Double = controller.mapPadding[3].toDouble()

    /** Whether a fix has moved the camera yet: the first one does in either mode, from the map's first position. */
    private var placed = false

    fun onLocationChanged(location: Location) {
        lastLocation = location
        if ((!controller.isTracking || controller.controlMode == CameraUtils.MapControlMode.STATIC) && placed) return
        if (!controller.isMapLibreMapInitialized()) return
        placed = true
        val map = controller.mapLibreMap
        map.animateCamera(cameraUpdateFor(location, map), FOLLOW_ANIMATION_MS)
    }

    fun cameraUpdateFor(location: Location, map: MapLibreMap): CameraUpdate =
        if (controller.followLocation) {
            CameraPositionFactory(this, location, map).invoke() as CameraUpdate
        } else {
            CameraUpdateFactory.newCameraPosition(
                CameraPosition.Builder()
                    .padding(getPaddingLeft(map), getPaddingTop(map), getPaddingRight(), getPaddingBottom())
                    .target(LatLng(location.latitude, location.longitude))
                    .zoom(controller.zoomLevel)
                    .bearing(0.0)
                    .tilt(0.0)
                    .build()
            )
        }

    companion object {
        const val FOLLOW_ANIMATION_MS = 1000
    }
}
