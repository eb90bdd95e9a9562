/*
 * Switches the map controller between reports mode and overlay mode in response to view model
 * events. In either mode the listeners are cleared and a tile-group listener is attached. The
 * mode's own layer is then wired to this map and added, and camera control becomes static. Other
 * events leave the controller untouched.
 */
package map

import layers.MapTileGroupListener
import nl.talririx.fmx.activities.main.MainViewModel
import org.maplibre.android.maps.MapLibreMap
import app.camera.CameraUtils

class MapReadyStateHandler(private val fragment: MapFragment, private val map:MapLibreMap)
{

    suspend fun run(event: MainViewModel.Event){

        with(fragment) {

            when (event) {
                is MainViewModel.Event.ReportsMode -> {

                    // When there are no reports, reports mode returns early and keeps the current
                    // listeners and control mode.
                    if (!reportSettings().hasAnyReports()) {
                        return
                    }

                    // Listeners are cleared first so that layers from the previous mode are not
                    // left attached.
                    mapController.removeListeners()
                    mapController.addListener(MapTileGroupListener(requireContext()))
                    mapController.addListener(
                        reportsController.value.apply {
                            this.map = this@MapReadyStateHandler.map
                            this.mapController = this@with.mapController
                        }
                    )
                    mapController.controlMode = CameraUtils.MapControlMode.STATIC
                }

                is MainViewModel.Event.OverlayMode -> {

                    reportSettings()

                    mapController.removeListeners()
                    mapController.addListener(MapTileGroupListener(requireContext()))
                    mapController.addListener(overlayLayer().apply {
                        this.map = this@MapReadyStateHandler.map
                    })
                    mapController.controlMode = CameraUtils.MapControlMode.STATIC
                }

                else -> {}

            }

        }

    }

}
