package alerts

import androidx.car.app.CarContext
import androidx.car.app.CarToast
import androidx.car.app.model.OnClickListener
import nl.talririx.models.enums.ParkingSessionActionResponseState
import nl.talririx.services.parking.Parking4411Service
import rge.tech.usuarios.R

/**
 * The stop button of the car's parking alert: stops the active parking session. The phone's
 * dialogs are not shown; a failure calls [onFailed], which offers a retry.
 */
class StopAlertClickListener(
    private val carContext: CarContext,
    private val isRetry: Boolean,
    private val onFailed: () -> Unit,
) : OnClickListener {
    override fun onClick() {
        Parking4411Service.getInstance(carContext).stopCurrentParkingSessionFM(carContext, !isRetry, false) { state, _ ->
            when (state) {
                ParkingSessionActionResponseState.ACTION_SUCCESS ->
                    CarToast.makeText(carContext, R.string.parking_stop_session_stopped_aa, CarToast.LENGTH_LONG).show()

                ParkingSessionActionResponseState.ACTION_FAILED,
                ParkingSessionActionResponseState.ACTION_FAILED_FIRST_TRY -> onFailed()

                else -> {}
            }
        }
    }
}
