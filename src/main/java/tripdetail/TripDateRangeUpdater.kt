/*
 * Applies a new start and end date to the selected trip in response to a two-date callback. Each
 * call is logged to the app log and Crashlytics. The selected trip is copied with the new times
 * and checked against the other loaded trips for overlap and for an end that is not after its
 * start. The copy and both flags then go to updateTripTimeContinuation, launched in the view
 * model's scope.
 */
package tripdetail

import androidx.lifecycle.viewModelScope
import app.log2.AppLog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.Date
import app.drararex.ui.updateTripTimeContinuation
import kotlinx.coroutines.launch

internal class TripDateRangeUpdater(
    private val fragment: TalveRaBottomsheetContentFragment
) : (Date, Date) -> Unit {
    override fun invoke(startDate: Date, endDate: Date) {
        val viewModel = fragment.tripViewModel
        val message = "${viewModel.logTag} updateCurrentTrip()"
        AppLog.defaultLogger?.info(message)
        // A Crashlytics IllegalStateException is only logged, so the update still goes ahead.
        try {
            FirebaseCrashlytics.getInstance().log(message)
        } catch (e: IllegalStateException) {
            AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
        }
        // Without a selected trip nothing is updated, though the log lines above have already been
        // written.
        val currentTrip = viewModel.selectedTrip.value ?: return
        val trip = currentTrip.copy()
        trip.startTime = startDate
        trip.endTime = endDate
        val trips = viewModel.trips.value
        val tripRange = trip.startTime..trip.endTime
        // Another trip overlaps when its time range intersects the edited trip's range
        val overlaps = trips?.any { other ->
            val otherRange = other.startTime..other.endTime
            // Both ends are inclusive and the edited trip is skipped by id, so another trip ending
            // at 10:00 overlaps an edit that starts at 10:00.
            other.id != trip.id &&
                otherRange.endInclusive >= tripRange.start &&
                otherRange.start <= tripRange.endInclusive
        } ?: false
        // Equal dates also count as invalid, not only an end before the start.
        val endNotAfterStart = endDate <= startDate
        viewModel.viewModelScope.launch {
            viewModel.updateTripTimeContinuation(overlaps, endNotAfterStart, trip)
        }
    }
}
