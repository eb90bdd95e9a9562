/*
 * Forwards each camera-move event to the fragment's map controller, ignoring the location.
 */
package map

import android.location.Location

class MapCameraMoveHandler(private val fragment: MapFragment) {

    suspend fun run(location: Location?) {
        fragment.mapController.onCameraMove()
    }

}
