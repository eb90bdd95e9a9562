/*
 * Settles the trips held back while the undo snackbar showed. Dismissed through its action, they
 * are put back into the list. Otherwise their ids are joined and passed to the view model's remove
 * continuation in a coroutine on the main dispatcher.
 */
package app.drararex.ui

import app.core.coroutines.launchInScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.log2.AppLog
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.Dispatchers

class SnackbarDismissCallback(private val fragment: TripOverviewFragment): BaseTransientBottomBar.BaseCallback<Snackbar>() {
    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
        val viewModel = fragment.viewModel
        // Event 1 is DISMISS_EVENT_ACTION: the pending removals are put back into the list
        if(event == 1) {
            // They are appended at the end, not put back at their former positions.
            viewModel.trips.value?.addAll(viewModel.pendingRemovals)
            viewModel.trips.postValue(viewModel.trips.value)
            return
        }
        val message = "${viewModel.logTag} removeTrips()"
        AppLog.getLogger()?.info(message)
        try {
            FirebaseCrashlytics.getInstance().log(message)
        } catch (e: IllegalStateException) {
            AppLog.error("Exception logging to firebase crashlytics", e)
        }
        // For example, trips with ids a and b give "a,b".
        val ids: String = viewModel.pendingRemovals.joinToString(",") { it.id }
        launchInScope(Dispatchers.Main) {
            viewModel.removeTripsContinuation(ids)
        }
    }
}
