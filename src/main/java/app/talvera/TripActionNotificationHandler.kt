/*
 * Handles a trip notification action. The trip-type extra "Private" or "Business" sets the trip's
 * type and builds a localized confirmation message, and any other value yields the generic unknown
 * text. The receiver's update coroutine then runs on the main dispatcher with that message.
 * Intents with any other action are ignored.
 */
package app.talvera

import android.content.Context
import android.content.Intent
import app.core.coroutines.getLocalizedContext
import app.core.coroutines.launchInScope
import kotlinx.coroutines.Dispatchers
import nl.talririx.features.talvera.receivers.TripActionNotificationReceiver
import nl.talririx.triphistory.domain.model.FMTrip
import rge.tech.usuarios.R

class TripActionNotificationHandler(private val receiver: TripActionNotificationReceiver) : (Context, Intent, FMTrip) -> Unit {
    override fun invoke(context: Context, intent: Intent, trip: FMTrip) {
        when (intent.action) {
            "nl.talririx.talvera.NOTIFICATION_ACTION" -> {
                // The trip is changed in place before the coroutine starts. The unknown text uses
                // the plain context, not the localized one.
                val textRes: String = when (intent.getStringExtra("nl.talririx.talvera.EXTRA_TRIP_TYPE")) {
                    "Private" -> {
                        trip.type = FMTrip.Type.PRIVATE
                        getLocalizedContext(context).run {
                            getString(R.string.trip_successful_updated, getString(R.string.triptarget_private))
                        }
                    }
                    "Business" -> {
                        trip.type = FMTrip.Type.BUSINESS
                        getLocalizedContext(context).run {
                            getString(R.string.trip_successful_updated, getString(R.string.triptarget_business))
                        }
                    }
                    else -> {
                        context.getString(R.string.unknown)
                    }
                }

                // Runs on Main, and receives the trip already updated and the resolved message.
                launchInScope(Dispatchers.Main) { receiver.notificationUpdateCoroutine(receiver, trip, context, textRes) }
            }
            else -> {}
        }
    }
}
