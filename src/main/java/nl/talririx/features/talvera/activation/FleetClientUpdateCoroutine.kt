package nl.talririx.features.talvera.activation

import app.log2.AppLog
import com.google.firebase.crashlytics.FirebaseCrashlytics
suspend fun fleetClientUpdateCoroutine(fragment: TalveRaActivationViewModel) {
    // The result is only logged; nothing else uses it.
    val result = fragment.repository.calculateTripDistance(null, null, null, 0.23f)
    val message = "[TalveRa] [TalveRaActivationViewModel] updateFleetClient() ${result.debugMessage()}"
    AppLog.getDefaultLogger()?.info(message)
    // Crashlytics may throw IllegalStateException; it is caught and logged so it does not
    // propagate.
    try {
        FirebaseCrashlytics.getInstance().log(message)
    } catch (ex: IllegalStateException) {
        AppLog.logErrorThrowable("Exception logging to firebase crashlytics", ex)
    }
}
