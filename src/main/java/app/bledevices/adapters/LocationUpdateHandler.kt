/*
 * Location callback that feeds a presenter: it pushes position and bearing only when the fix
 * differs from the last one, and reports movement changes.
 */
package app.bledevices.adapters

import android.location.Location
import app.core.coroutines.LocationUtils
import app.location.LocationPresenter

private class LocationUpdateHandler(
    private val presenter: LocationPresenter
) : (Location) -> Unit {
    override fun invoke(location: Location) {
        // Only push a new position when the location actually changed
        if (presenter.lastLocation != location) {
            presenter.lastLocation = location
            presenter.updatePosition(location.latitude, location.longitude, location.bearing)
        }
        // Speeds of 10.0 or more count as moving, so 9.9 does not.
        val isMoving = LocationUtils.getSpeed(location) >= 10.0f
        if (presenter.isMoving != isMoving) {
            presenter.isMoving = isMoving
            presenter.onMovingChanged()
        }
    }

}
