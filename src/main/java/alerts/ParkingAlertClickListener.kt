package alerts

import androidx.car.app.CarContext
import androidx.car.app.CarToast
import androidx.car.app.model.OnClickListener
import nl.talririx.models.enums.ParkingSessionActionResponseState
import nl.talririx.parking.data.model.Parking4411LicensePlateDto
import nl.talririx.parking.domain.model.Parking4411Location
import nl.talririx.services.parking.Parking4411Service
import rge.tech.usuarios.R

/**
 * The start button of the car's "park here?" alert: starts a parking session at [parkingLocation]
 * for [licensePlate]. The phone's dialogs are not shown; a failure calls [onFailed], which offers a
 * retry.
 */
class ParkingAlertClickListener(
    private val carContext: CarContext,
    private val isRetry: Boolean,
    private val parkingLocation: Parking4411Location,
    private val licensePlate: Parking4411LicensePlateDto,
    private val onFailed: () -> Unit,
) : OnClickListener {
    override fun onClick() {
        Parking4411Service.getInstance(carContext).startParkingSessionFM(
            carContext,
            !isRetry,
            parkingLocation.code,
            licensePlate,
            parkingLocation,
            false,
        ) { state ->
            when (state) {
                ParkingSessionActionResponseState.ACTION_SUCCESS ->
                    CarToast.makeText(carContext, R.string.aa_parking_action_started, CarToast.LENGTH_LONG).show()

                ParkingSessionActionResponseState.ACTION_FAILED,
                ParkingSessionActionResponseState.ACTION_FAILED_FIRST_TRY -> onFailed()

                else -> {}
            }
        }
    }
}
