/*
 * Logs that the alerted traffic jam changed. AppNotificationService creates it with the incoming
 * jam and invokes it with the held jam and the last location, only when both exist and the jams
 * differ. One line joins tags, the location with speed and both jams, old then new. It goes to the
 * app log and to Crashlytics, where an IllegalStateException is caught and logged so alerting
 * continues.
 */
package app.notification4

import android.location.Location
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.log2.AppLog
import app.logging.LogTags
import nl.talririx.fmcore.data.model.reports.TrafficJam

class TrafficJamLogger(val service: AppNotificationService, val trafficJam: TrafficJam) :
    (TrafficJam, Location) -> Unit {

    override fun invoke(safeActiveTrafficJam: TrafficJam, safeCurrentLocation: Location) {
        val context = service.wrappedContext

        val newTrafficJam = trafficJam

        var message =
            "${LogTags.signalTag} ${LogTags.trafficJamTag} ${LogTags.changeTag} ${
                LogTags.formatLocationWithSpeed(context, safeCurrentLocation)
            } ${
                LogTags.formatTrafficJam(
                    context,
                    safeActiveTrafficJam
                )
            } ${LogTags.formatTrafficJam(context, newTrafficJam)}"

        AppLog.defaultLogger()?.info(message)

        try {
            FirebaseCrashlytics.getInstance().log(message)
        } catch (e: IllegalStateException) {
            AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
        }
    }
}
