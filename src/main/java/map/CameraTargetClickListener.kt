/*
 * On a click, moves the camera back onto the fragment's current camera target, keeping its tilt
 * and zoom and setting the bearing to north.
 */
package map

import android.view.View
import app.camera.moveCamera
import nl.talririx.fmcore.models.data.Target

class CameraTargetClickListener(
    private val fragment: MapFragment
) : View.OnClickListener{
    override fun onClick(v: View) {
        // A null camera position or target ends the click without moving anything.
        val cameraPosition = fragment.cameraPosition ?: return
        val target = cameraPosition.target ?: return

        fragment.mapController.moveCamera(
            target = Target(target.latitude, target.longitude),
            tilt = cameraPosition.tilt,
            bearing = 0.0,
            zoom = cameraPosition.zoom.toFloat()
        )
    }
}
