/*
 * Stops the current parking session through the parking service. The service instance is taken
 * from the view model's application. The call passes the given context and a
 * ParkingSessionStatusHandler built from both the view model and the context as the callback.
 */
package app.parking.ui

import android.content.Context
import nl.talririx.services.parking.Parking4411Service

class StopParkingSessionAction(
    private val viewModel: ParkingBottomSheetViewModel,
    private val context: Context
) : () -> Unit {

    override operator fun invoke() {
        val parking4411Service = Parking4411Service.getInstance(viewModel.application)
        parking4411Service.stopCurrentParkingSessionFM(
            context,
            true,
            callback = ParkingSessionStatusHandler(viewModel, context)
        )
    }
}
