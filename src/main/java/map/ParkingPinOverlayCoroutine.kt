/*
 * Launches a coroutine on the main dispatcher that moves the map camera onto one parking location
 * at zoom 15.15. Because the array holds exactly one target, AnimateMapCameraCoroutine takes its
 * single-target path, with tilt and bearing set to zero and its usual padding.
 */
package map

import android.content.Context
import app.core.coroutines.launchInScope
import kotlinx.coroutines.Dispatchers
import nl.talririx.fmcore.models.data.Target
import nl.talririx.parking.domain.model.Parking4411Location

internal class ParkingPinOverlayCoroutine(
    private val fragment: MapFragment,
    private val context: Context,
    private val location: Parking4411Location
) {
    operator fun invoke() {
        launchInScope(Dispatchers.Main) {
            AnimateMapCameraCoroutine(
                fragment = fragment,
                targets = arrayOf(Target(location.lat, location.lng)),
                context = context,
                zoom = 15.15f
            ).invoke()
        }
    }
}
