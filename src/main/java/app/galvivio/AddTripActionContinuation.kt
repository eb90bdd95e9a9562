package app.galvivio

import nl.talririx.triphistory.data.model.request.ManualTripRequest
import nl.talririx.triphistory.domain.model.FMTrip

/** Stores the manual trip with overlaps allowed, through the dialog's view model. */
class AddTripActionContinuation(
    private val loggingViewModel: ManualTripViewModel,
    private val request: ManualTripRequest,
) {
    suspend operator fun invoke(): Result<FMTrip> = loggingViewModel.addTripAction(request)
}
