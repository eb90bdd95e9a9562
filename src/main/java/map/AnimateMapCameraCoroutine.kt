/*
 * Points the map camera at an array of targets with the given zoom. It first turns camera
 * following off in the activity view model and puts the map controller into free look, then picks
 * a path by how many targets there are. Several targets are fitted into bounds, one target is
 * moved to with tilt and bearing reset, and none keeps the current camera centre. Each path pads
 * 80 dp on top, left and right and a third of the screen height at the bottom, so a 1800 px tall
 * screen gets a 600 px bottom padding.
 */
package map

import android.content.Context
import app.camera.moveCameraWithPadding
import app.core.coroutines.getScreenHeight
import app.core.coroutines.dpToPx
import com.google.android.gms.maps.model.LatLng
import nl.talririx.fmcore.models.data.Padding
import nl.talririx.fmcore.models.data.Target

class AnimateMapCameraCoroutine(
    private val fragment: MapFragment,
    private val targets: Array<Target>,
    private val context: Context,
    private val zoom: Float
) {
    operator fun invoke() {
        fragment.activityViewModel.setCameraFollowing(false)

        // Focus op de juiste locatie
        val mapController = fragment.mapController
        mapController.setFreeLook()

        // Only this branch passes the whole array, so every target can shape the fitted view.
        if (targets.size > 1) {
            mapController.fitBoundsWithPadding(
                targets.toList(),
                80.dpToPx().toInt(), 80.dpToPx().toInt(), 80.dpToPx().toInt(), context.getScreenHeight() / 3,
                zoom
            )
        } else if (targets.size == 1) {
            // Tilt and bearing are set to 0.0, so the single target is shown flat and facing
            // north.
            mapController.moveCameraWithPadding(
                target = targets.first(),
                tilt = 0.0,
                bearing = 0.0,
                zoom = zoom,
                padding = Padding(
                    top = 80.dpToPx().toInt(),
                    right = 80.dpToPx().toInt(),
                    left = 80.dpToPx().toInt(),
                    bottom = context.getScreenHeight() / 3,
                )
            )
        } else {
            // Without targets, stay on the current camera center
            val currentLatLng = if (mapController.isMapLibreMapInitialized()) {
                // If the camera has no target, latitude and longitude both fall back to 0.0.
                LatLng(
                    mapController.mapLibreMap.cameraPosition.target?.latitude ?: 0.0,
                    mapController.mapLibreMap.cameraPosition.target?.longitude ?: 0.0
                )
            } else {
                // Before the map is initialized there is no position to read, so the target passed
                // on below is null.
                null
            }
            val currentTarget = currentLatLng?.let {
                val mapLibreLatLng = org.maplibre.android.geometry.LatLng(it.latitude, it.longitude)
                Target(mapLibreLatLng.latitude, mapLibreLatLng.longitude)
            }
            mapController.moveCameraWithPadding(
                target = currentTarget,
                tilt = 0.0,
                bearing = 0.0,
                zoom = zoom,
                padding = Padding(
                    top = 80.dpToPx().toInt(),
                    right = 80.dpToPx().toInt(),
                    left = 80.dpToPx().toInt(),
                    bottom = context.getScreenHeight() / 3,
                )
            )
        }
    }
}
