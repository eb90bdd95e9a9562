package app.location

import android.location.Location

/**
 * A view presenter fed with location fixes: the last drawn location, the moving state and the
 * callbacks a location handler drives.
 */
interface LocationPresenter {
    var lastLocation: Location?
    var isMoving: Boolean

    fun updatePosition(latitude: Double, longitude: Double, bearing: Float)

    fun onMovingChanged()
}
