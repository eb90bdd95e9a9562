/*
 * Runs the unrecoverable-trips sync on the IO dispatcher, then reads the stored trip data and
 * keeps the trips that may succeed after a retry. If any remain, it logs them and sends a Failed
 * state with their count on the view model's retry channel.
 */
package app.drararex.ui

import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.log2.AppLog
import app.contextfactory.SyncUnrecoverableTripsCoroutine
import app.contextfactory.TalveRaManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CheckForFailedTripsCoroutine(
    private val viewModel: SettingsViewModel
) {
    suspend fun run() {
        val talveRaManager: TalveRaManager = TalveRaManager.getInstance(viewModel.context)
        withContext(Dispatchers.IO) {
            // The sync runs to completion before the store is read below.
            SyncUnrecoverableTripsCoroutine(talveRaManager).run()
        }
        val failedTrips = viewModel.tripRepository.tripStore.getAllTripData()
        val generateTripTrips = failedTrips.filter { it.maySucceedAfterRetry() }

        if (generateTripTrips.isNotEmpty()) {
            val message = "${viewModel.logTag} showing retry generate trip dialog for: $generateTripTrips"
            AppLog.getLogger()?.info(message)
            // A failure to log to Crashlytics is only logged locally and does not stop the state
            // from being sent.
            try {
                FirebaseCrashlytics.getInstance().log(message)
            } catch (e: IllegalStateException) {
                AppLog.error("Exception logging to firebase crashlytics", e)
            }
            // noInternet is true when any kept trip has result code 1.
            viewModel.retryChannel.send(SettingsViewModel.FailedTripsState.Failed(generateTripTrips.size, generateTripTrips.any { it.resultCode == 1 }))
        }
    }
}
