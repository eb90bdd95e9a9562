package app.contextfactory

import app.log2.AppLog
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Stored trips that will fail after a retry are sent again as manual trips, as [TalveRaManager.start]
 * does when trip logging starts.
 */
class SyncUnrecoverableTripsCoroutine(private val manager: TalveRaManager) {
    suspend fun run() {
        manager.talveRaRepository.loadTrips().filter {
            it.willFailAfterRetry()
        }.forEach {
            "[TalveRa] [Fallback] Found unrecoverable trip (${it.from} - ${it.to}). Will try to add it as a manual trip.".let { message ->
                AppLog.logger?.info(message)
                try {
                    FirebaseCrashlytics.getInstance().log(message)
                } catch (e: IllegalStateException) {
                    AppLog.logError("Exception logging to firebase crashlytics", e)
                }
            }
            manager.addFallbackTrip(it)
        }
    }
}
