/*
 * Adapts a location callback function type by passing each location to
 * CameraController.onLocationChanged.
 */
package app.map

import android.location.Location

internal class LocationForwarder(private val receiver: CameraController) :
    Function1<Location, Unit> {
    override fun invoke(location: Location) {
        receiver.onLocationChanged(location)
    }
}
