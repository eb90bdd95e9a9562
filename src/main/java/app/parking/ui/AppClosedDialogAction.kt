/*
 * Handles confirmation of the app-closed dialog. It runs the caller's close callback and hides the
 * dialog through shared Compose state. It then writes one confirmation message both to an SLF4J
 * logger chosen by log type and to Crashlytics.
 */
package app.parking.ui

import androidx.compose.runtime.MutableState
import app.log2.AppLog
import app.logging.LogTags
import app.logsetup.LogSetup
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.slf4j.Logger
import app.logtype.LogType

/**
 * Closes the app after confirmation in the dialog and logs the confirmation.
 */
internal class AppClosedDialogAction(private val onClose: () -> Unit,
                                     private val isDialogShown: MutableState<Boolean>
) : () -> kotlin.Unit {
    /**
     * The order is: log the close, run onClose, hide the dialog, prepare the logs, then
     * write the message to the log and Crashlytics.
     */
    override fun invoke() {
        LogTags.logDialogClosed()
        onClose()
        // Writes through the MutableState shared with the dialog's composition, so the dialog is
        // removed on the next recomposition.
        this@AppClosedDialogAction.isDialogShown.value = false
        LogSetup.prepare()
        // The type is fixed to PARKING, so the when below always resolves to LogTags.parkingLog;
        // the other branches map each remaining LogType to its own logger.
        val m = LogType.PARKING
        val logger: Logger? = when (m) {
            LogType.DEFAULT -> {
                LogTags.defaultLog
            }
            LogType.DATA_USAGE -> {
                LogTags.dataUsageLog
            }
            LogType.MEMORY -> {
                LogTags.memoryLog
            }
            LogType.AUTOSTART -> {
                LogTags.autostartLogger
            }
            LogType.NOTIFICATION -> {
                LogTags.notificationLog
            }
            LogType.WHATS_NEW -> {
                LogTags.whatsNewLog
            }
            LogType.LOCATION_UPDATES -> {
                LogTags.locationUpdatesLog
            }
            LogType.REPORTS_AHEAD -> {
                LogTags.reportsAheadLog
            }
            LogType.PARKING -> {
                LogTags.parkingLog
            }
            LogType.NAVIGATION -> {
                LogTags.navigationLog
            }
            LogType.CITS -> {
                LogTags.citsLog
            }
            LogType.TALRIRIX_DEVICE -> {
                LogTags.deviceLog
            }
            LogType.WDW -> {
                LogTags.wdwLog
            }
        }
        val msg = "${LogTags.parkingTag} App closed confirmation dialog"
        // The selected logger is nullable; when it is null, the message reaches only Crashlytics.
        if (logger != null) {
            logger.info(msg)
        }
        // An IllegalStateException from Crashlytics is reported through AppLog instead of
        // propagating, so invoke returns normally either way.
        try {
            FirebaseCrashlytics.getInstance().log(msg)
            return
        } catch (e: IllegalStateException) {
            AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
            return
        }
    }
}
