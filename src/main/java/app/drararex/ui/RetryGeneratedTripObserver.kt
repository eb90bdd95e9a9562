/*
 * Receives whether a retry generated a trip. On true it logs that locally and to Crashlytics, then
 * reloads the trip list.
 */
package app.drararex.ui

import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.log2.AppLog

class RetryGeneratedTripObserver(private val fragment: TripOverviewFragment): suspend (Boolean) -> Unit {
    override suspend fun invoke(result: Boolean) {
        if(result) {
            val message = "${fragment.logTag} a trip was generated after a retry"
            AppLog.getLogger()?.info(message)
            try {
                FirebaseCrashlytics.getInstance().log(message)
            } catch (e: IllegalStateException) {
                AppLog.error("Exception logging to firebase crashlytics", e)
            }
            // true forces a refresh, so the list is cleared and loaded again from the first page.
            fragment.viewModel.loadTrips(true)
        }
    }
}
