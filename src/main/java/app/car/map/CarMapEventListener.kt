package app.car.map

import app.camera.MapListener

/**
 * Map events of the car map: the container's first launch ends once its map has loaded.
 */
class CarMapEventListener(private val container: CarMapLibreMapContainer) : MapListener {
    override fun onMapLoaded() {
        container.firstLaunch = false
    }
}
