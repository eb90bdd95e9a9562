/*
 * Flattens the map tilt during pinch gestures. While zooming out, each scale step shrinks the
 * tilt, and the end of any scale gesture animates any remaining tilt back to 0.
 */
package app.map

import org.maplibre.android.camera.CameraPosition
import org.maplibre.android.camera.CameraUpdateFactory
import org.maplibre.android.gestures.StandardScaleGestureDetector
import org.maplibre.android.maps.MapLibreMap

internal class ScaleTiltListener(private val controller: MapLibreMapController) :
    MapLibreMap.OnScaleListener {
    override fun onScale(detector: StandardScaleGestureDetector) {
        // reduce the tilt proportionally while zooming out
        if (controller.mapLibreMap.cameraPosition.tilt > 0 && detector.scaleFactor < 1) {
            // A scale factor below 1 shrinks the tilt proportionally: a tilt of 40 with a factor
            // of 0.9 becomes 36. Only the tilt is set on the builder.
            val tilt = detector.scaleFactor * controller.mapLibreMap.cameraPosition.tilt
            controller.mapLibreMap.setCameraPosition(
                CameraPosition.Builder()
                    .tilt(tilt)
                    .build()
            )
        }
    }

    override fun onScaleBegin(detector: StandardScaleGestureDetector) {
        // nothing to do
    }

    override fun onScaleEnd(detector: StandardScaleGestureDetector) {
        // set it back to zero
        if (controller.mapLibreMap.cameraPosition.tilt > 0) {
            // Any tilt that is left, also after zooming in, is animated back to 0.
            controller.mapLibreMap.animateCamera(
                CameraUpdateFactory.newCameraPosition(
                    CameraPosition.Builder().tilt(0.0).build()
                )
            )
        }
    }
}
