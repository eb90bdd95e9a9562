/*
 * Handles the outcome of a request to stop the current parking session, using the shared
 * confirmation sheet of the ReportViewModel it is given.
 */
package app.report2

import android.content.Context

import nl.talririx.models.enums.ParkingSessionActionResponseState
import nl.talririx.parking.domain.model.Parking4411Session
import nl.talririx.services.parking.Parking4411Service

class ParkingStopCallback(val viewModel: ReportViewModel, val context: Context): Function2<ParkingSessionActionResponseState, Parking4411Session?, Unit> {


    override fun invoke(status: ParkingSessionActionResponseState, session: Parking4411Session?) {
        // The sheet button's loading state is cleared for every outcome, before the status is
        // checked.
        viewModel.bottomSheetLazy.value.primaryButton?.setLoading(false)

        when (status) {
            ParkingSessionActionResponseState.ACTION_FAILED_FIRST_TRY -> {
                // Stop session 2nd try
                viewModel.stopSessionAllowed = false
                Parking4411Service.getInstance(context).stopCurrentParkingSessionFM(
                    context, viewModel.stopSessionAllowed, callback = ParkingStopCallback(
                        viewModel, context
                    )
                )
            }
            ParkingSessionActionResponseState.ACTION_SUCCESS -> {
                // Success and final failure both close the sheet, while any other state leaves it
                // open.
                viewModel.bottomSheetLazy.value.dismiss()
            }
            ParkingSessionActionResponseState.ACTION_FAILED -> {
                viewModel.bottomSheetLazy.value.dismiss()
            }

            else -> {

            }
        }

    }

}
