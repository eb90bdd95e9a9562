/*
 * Dialog action that saves a prepared manual trip. When invoked, it ignores the dialog builder and
 * starts an AddTripActionContinuation on Dispatchers.IO for the dialog's logging view model.
 */
package app.galvivio

import app.core.coroutines.launchInScope
import app.dialog7.DialogBuilder
import kotlinx.coroutines.Dispatchers
import nl.talririx.triphistory.data.model.request.ManualTripRequest

class SaveManualTripAction(
    private val viewModel: ManualTripDialog,
    private val manualTripRequest: ManualTripRequest,
) : Function1<DialogBuilder, Unit> {

    override fun invoke(dialogBuilder: DialogBuilder) {
        // Returns at once; the save runs later in the launched coroutine.
        launchInScope(Dispatchers.IO) {
            AddTripActionContinuation(
                loggingViewModel = viewModel.loggingViewModel,
                request = manualTripRequest,
            ).invoke()
        }
    }
}
