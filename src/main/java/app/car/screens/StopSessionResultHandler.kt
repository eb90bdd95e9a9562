/*
 * Handles the parking service's answer to a stop request by acting on the ParkingStopScreen. On
 * success it shows a short toast and finishes the screen. After a first-try failure it calls
 * stopParkingSession again with forcedStop false. On a final failure it toasts, pops to the root
 * and finishes. Any other state does nothing and leaves the screen open.
 */
package app.car.screens

import androidx.car.app.CarContext
import androidx.car.app.CarToast
import androidx.car.app.ScreenManager
import app.strings.StringResolver
import nl.talririx.models.enums.ParkingSessionActionResponseState
import nl.talririx.parking.domain.model.Parking4411Session
import rge.tech.usuarios.R

/**
 * Lambda for handling result of parking stop.
 */
class StopSessionResultHandler(
    private val carContext: CarContext,
    private val screen: ParkingStopScreen,
) : (ParkingSessionActionResponseState, Parking4411Session?) -> Unit {

    override fun invoke(
        parkingSessionActionResponseState: ParkingSessionActionResponseState,
        parking4411Session: Parking4411Session?,
    ) {
        when (parkingSessionActionResponseState) {
            ParkingSessionActionResponseState.ACTION_SUCCESS -> {
                CarToast.makeText(
                    carContext,
                    StringResolver.resolve(carContext, R.string.parking_stop_session_stopped_aa),
                    CarToast.LENGTH_SHORT,
                ).show()
                screen.finish()
            }

            ParkingSessionActionResponseState.ACTION_FAILED_FIRST_TRY -> {
                // The retry passes a new handler, so the next answer is handled by this same set
                // of cases.
                screen.stopParkingSession(carContext, false)
            }

            ParkingSessionActionResponseState.ACTION_FAILED -> {
                CarToast.makeText(
                    carContext,
                    StringResolver.resolve(carContext, R.string.parking_stop_session_stopped_failed_aa),
                    CarToast.LENGTH_SHORT,
                ).show()
                // on failure, go back to the home screen instead of keeping the 'end session' screen active
                carContext.getCarService(ScreenManager::class.java).popToRoot()
                // Runs after popToRoot so this screen is closed as well.
                screen.finish()
            }

            else -> {}
        }
    }
}
