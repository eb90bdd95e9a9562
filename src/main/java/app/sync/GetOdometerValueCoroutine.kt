/*
 * Reads the odometer value from the coordinator's local store and logs to the app logger and
 * Crashlytics both before and after the read.
 */
package app.sync

import app.log2.AppLog
import com.google.firebase.crashlytics.FirebaseCrashlytics
suspend fun BackgroundSyncCoordinator.getOdometerValueCoroutine(): Double {
    val logger = AppLog.getDefaultLogger()
    logger?.info("[TalveRa] [Odometer] getOdometerValue returning from local datasource")
    // An IllegalStateException from Crashlytics is caught and logged, so that failure does not
    // stop the read.
    try {
        FirebaseCrashlytics.getInstance().log("[TalveRa] [Odometer] getOdometerValue returning from local datasource")
    } catch (ignored: IllegalStateException) {
        AppLog.logErrorThrowable("Exception logging to firebase crashlytics", ignored)
    }

    // A null from localStore comes back as 0.0, so callers cannot tell it from a real zero.
    val result = localStore.getOdometerValue() ?: 0.0
    // The logged value is the one returned, with 0.0 in place of null.
    AppLog.getDefaultLogger()?.info("[TalveRa] [Odometer] getOdometerValue = $result")
    try {
        FirebaseCrashlytics.getInstance().log("[TalveRa] [Odometer] getOdometerValue = $result")
    } catch (ignored: IllegalStateException) {
        AppLog.logErrorThrowable("Exception logging to firebase crashlytics", ignored)
    }
    return result
}
