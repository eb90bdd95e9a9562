package app.camera

import app.map.MapLibreMapController
import nl.talririx.fmcore.models.data.Padding
import nl.talririx.fmcore.models.data.Target
import org.maplibre.android.camera.CameraPosition
import org.maplibre.android.geometry.LatLng

/** Camera moves on a map controller; none of them does anything before the map is attached. */
object CameraUtils {

    /** DEFAULT lets the camera follow the user; STATIC keeps it where the screen puts it. */
    enum class MapControlMode {
        DEFAULT,
        STATIC,
    }

    /** The map style, light or dark, that the controller loads. */
    enum class MapStyleMode {
        FM_LIGHT,
        FM_DARK,
    }

    /** Jumps to the target at the given zoom; a null bearing keeps the current one. */
    @JvmStatic
    fun moveTo(controller: MapLibreMapController, target: Target, bearing: Double?, zoom: Int) {
        val builder = CameraPosition.Builder()
            .target(LatLng(target.lat, target.lng))
            .zoom(zoom.toDouble())
        bearing?.let { builder.bearing(it) }
        controller.applyCamera(builder.build(), animated = false)
    }

    @JvmStatic
    fun moveCamera(controller: MapLibreMapController, latitude: Double, longitude: Double, zoom: Float) {
        controller.applyCamera(
            CameraPosition.Builder().target(LatLng(latitude, longitude)).zoom(zoom.toDouble()).build(),
            animated = false,
        )
    }

    /** Animates to the target, keeping the current zoom. */
    @JvmStatic
    fun animateTo(controller: MapLibreMapController, target: Target) {
        controller.applyCamera(CameraPosition.Builder().target(LatLng(target.lat, target.lng)).build(), animated = true)
    }
}

/**
 * Moves the camera to the target (or keeps the current centre for a null target), with the
 * controller's padding plus the extra right and bottom padding.
 */
fun MapLibreMapController.moveCamera(
    target: Target?,
    tilt: Double,
    bearing: Double,
    zoom: Float,
    cameraPaddingRight: Int = 0,
    cameraPaddingBottom: Int = 0,
) {
    moveCameraWithPadding(
        target,
        tilt,
        bearing,
        zoom,
        Padding(
            left = mapPadding[0],
            top = mapPadding[1],
            right = mapPadding[2] + cameraPaddingRight,
            bottom = mapPadding[3] + cameraPaddingBottom,
        ),
    )
}

fun MapLibreMapController.moveCameraWithPadding(
    target: Target?,
    tilt: Double,
    bearing: Double,
    zoom: Float,
    padding: Padding,
) {
    val builder = CameraPosition.Builder()
        .tilt(tilt)
        .bearing(bearing)
        .zoom(zoom.toDouble())
        .padding(padding.left.toDouble(), padding.top.toDouble(), padding.right.toDouble(), padding.bottom.toDouble())
    target?.let { builder.target(LatLng(it.lat, it.lng)) }
    applyCamera(builder.build(), animated = true)
}
