/*
 * Forwards the confirm click to stopParkingSession with forcedStop true, the first stop attempt.
 */
package app.car.screens

import androidx.car.app.model.OnClickListener

/**
 * User will confirm session stop.
 */
class ConfirmStopSessionListener(
    private val parkingScreen: ParkingStopScreen,
) : OnClickListener {

    override fun onClick() {
        parkingScreen.stopParkingSession(parkingScreen.carContext, true)
    }
}
