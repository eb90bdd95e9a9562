/*
 * Reacts to the result of a parking session action. On success it shows the parking dialog; after
 * a first failed attempt it asks the service to stop the current session again. Each retry gets a
 * new handler of this class as its callback, so the later result is handled the same way.
 */
package app.parking.ui

import android.content.Context

import nl.talririx.TalririxApplication
import nl.talririx.fmx.activities.main.MainActivity
import nl.talririx.models.enums.ParkingSessionActionResponseState
import nl.talririx.parking.domain.model.Parking4411Session
import nl.talririx.services.parking.Parking4411Service

class ParkingSessionStatusHandler(
    val viewModel: ParkingBottomSheetViewModel,
    val context: Context
) : Function2<ParkingSessionActionResponseState, Parking4411Session?, Unit> {

    override fun invoke(status: ParkingSessionActionResponseState, session: Parking4411Session?) {
        when (status) {
            ParkingSessionActionResponseState.ACTION_SUCCESS -> {
                // If there is no current activity, or it is not a MainActivity, the dialog is not
                // shown.
                val mainActivity = TalririxApplication.currentActivity() as? MainActivity
                mainActivity?.showParkingDialog(session)
            }
            ParkingSessionActionResponseState.ACTION_FAILED_FIRST_TRY -> {
                // Retry stopping the session once more with a fresh handler.
                Parking4411Service.getInstance(viewModel.application).stopCurrentParkingSessionFM(
                    context,
                    false,
                    callback = ParkingSessionStatusHandler(viewModel, context)
                )
            }
            else -> {}
        }
    }
}
