/*
 * Runs once the map is ready. It clears the controller's listeners and starts a reload in the
 * controller's own scope without waiting for it. It then resets camera control to default and
 * tells the view model the map has loaded.
 */
package map

import app.camera.CameraUtils
import kotlinx.coroutines.launch

class MapReadyRefreshHandler(private val fragment: MapFragment) {

    suspend fun run() {

        with(fragment) {

            mapController.removeListeners()
            val controller = mapController
            controller.scope.launch {
                controller.reload()
            }
            mapController.controlMode = CameraUtils.MapControlMode.DEFAULT

            viewModel().setMapLoaded(true)
            viewModel().onMapLoaded()

        }

    }

}
