/*
 * Handles a broadcast from a trip notification action by loading the stored trip on an IO
 * coroutine and passing it, with the intent, to TripActionNotificationHandler. The suspending
 * helper saves a changed trip through this receiver's repository and logs the result. On success
 * it shows the given message and cancels notification 8310; on failure it shows a failed-update
 * toast.
 */
package nl.talririx.features.talvera.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import app.core.coroutines.launchInScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import app.logging.LogTags
import app.talvera.TripActionNotificationHandler
import nl.talririx.triphistory.domain.model.FMTrip
import app.torvivia.TripRepository
import rge.tech.usuarios.R
import app.launcher.factory.ToastManager

@AndroidEntryPoint(BroadcastReceiver::class)
class TripActionNotificationReceiver : Hilt_TripActionNotificationReceiver() {

    @Inject
    lateinit var tripHistoryRepository: TripRepository

    override fun onReceive(context: Context, intent: Intent) {
        // Hilt injects tripHistoryRepository inside the generated super.onReceive, so this call
        // must come before the repository is read below.
        super.onReceive(context, intent)

        // The load runs off the main thread, and onReceive returns before it finishes.
        launchInScope(Dispatchers.IO) {
            val oldTrip = tripHistoryRepository.tripSource.load()

            // When no trip is stored, load yields null and the broadcast is ignored.
            oldTrip?.let { TripActionNotificationHandler(this@TripActionNotificationReceiver).invoke(context, intent, it) }
        }
    }

    /**
     * Reaches the repository through the receiver passed in, and saves the trip under its own id.
     */
    suspend fun notificationUpdateCoroutine(
        tripActionNotificationReceiver: TripActionNotificationReceiver,
        trip: FMTrip,
        context: Context,
        successMessage: String
    ) {
        val resultUpdateTrip =
            tripActionNotificationReceiver.tripHistoryRepository.updateTrip(trip.id, trip)

        LogTags.logger.info(
            "Updated the trip via notification broadcast with result: " + resultUpdateTrip.isSuccess
        )

        if (resultUpdateTrip.isSuccess) {
            ToastManager.getInstance(context).show(
                ToastManager.AlertState(
                    message = successMessage,
                    duration = ToastManager.ToastDuration.LONG
                )
            )

            // The notification is removed only after a successful save, so a failed save leaves it
            // showing.
            NotificationManagerCompat.from(context)
                .cancel(8310)
        } else {

            ToastManager.getInstance(context).show(
                ToastManager.AlertState(
                    message = context.getString(R.string.trip_failed_updated),
                    duration = ToastManager.ToastDuration.LONG
                )
            )
        }
    }
}
