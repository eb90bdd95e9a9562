/*
 * Turns a failed-trips state into a request-failed bottom sheet on the trip overview fragment. It
 * picks the no-internet failure type when the state says so, and passes the failed count in the
 * bundle under failed_trips_count along with a retry action bound to the fragment.
 */
package app.drararex.ui

import androidx.core.os.bundleOf
import app.actions.FailedTripRetryAction
import talvera.RequestFailedDialog
import talvera.RequestFailureType
import app.drararex.ui.SettingsViewModel.FailedTripsState
import app.drararex.ui.SettingsViewModel.FailedTripsState.Failed

class FailedTripsResultHandler(private val fragment: TripOverviewFragment): suspend (FailedTripsState) -> Unit {
    override suspend fun invoke(result: FailedTripsState) {
        // Failed is the only subclass of the sealed state, so this when has a single branch.
        when (result) {
            is Failed -> {
                val context = fragment.requireContext()
                val requestFailureType = if(result.noInternet) {
                    RequestFailureType.GENERATE_FAILED_NO_INTERNET
                } else {
                    RequestFailureType.GENERATE_FAILED
                }

                val retryAction = FailedTripRetryAction(fragment)

                val requestFailedDialog = RequestFailedDialog(
                    context,
                    requestFailureType,
                    bundleOf("failed_trips_count" to result.count), retryAction
                )
                fragment.showBottomSheet(
                    requestFailedDialog
                )
            }
        }
    }
}
