/*
 * Routes parking log messages, each prefixed with the shared TAG, to the app's logging. debug goes
 * through AppLog.debug and error to AppLog.parkingLogger. info and warning resolve a LogTags
 * logger themselves and also add the message to the Crashlytics breadcrumbs. TAG is lateinit, so
 * it must be assigned before any call, or reading it throws.
 */
package nl.talririx.parking.domain.util

import app.log2.AppLog
import app.logging.LogTags
import app.logsetup.LogSetup
import app.logtype.LogType
import com.google.firebase.crashlytics.FirebaseCrashlytics
/**
 * This class is used to log messages to the logger with the LogType.PARKING.
 *
 * The TAG is used to provide some additional information in where the logger log came from.
 */
object Logger {
    // Put here for which part of the parking site it is used, so it can easily filter the logger
    lateinit var TAG: String

    /**
     * Not sent to Crashlytics, unlike info and warning.
     */
    fun debug(message: String) {
        AppLog.debug("${TAG} $message")
    }

    /**
     * The throwable is forwarded as is, so a null throwable logs only the message.
     */
    fun error(message: String, throwable: Throwable? = null) {
        AppLog.logToLogger(AppLog.parkingLogger, "${TAG} $message", throwable)
    }

    fun info(message: String) {
        // Runs setup before a LogTags logger is read below.
        LogSetup.ensureInitialized()
        val logType = LogType.PARKING
        // The when covers every LogType, but logType is fixed to PARKING, so this always yields
        // LogTags.parkingLog; a new LogType constant needs a branch here and in warning.
        val logger = when (logType) {
            LogType.DEFAULT -> LogTags.defaultLog
            LogType.NAVIGATION -> LogTags.navigationLog
            LogType.CITS -> LogTags.citsLog
            LogType.WDW -> LogTags.wdwLog
            LogType.DATA_USAGE -> LogTags.dataUsageLog
            LogType.NOTIFICATION -> LogTags.notificationLog
            LogType.TALRIRIX_DEVICE -> LogTags.talririxDeviceLog
            LogType.LOCATION_UPDATES -> LogTags.locationUpdatesLog
            LogType.PARKING -> LogTags.parkingLog
            LogType.WHATS_NEW -> LogTags.whatsNewLog
            LogType.MEMORY -> LogTags.memoryLog
            LogType.AUTOSTART -> LogTags.autostartLogger
            LogType.REPORTS_AHEAD -> LogTags.reportsAheadLog
        }

        val logMessage = "$TAG $message"
        // The resolved logger may be null, in which case local output is skipped but Crashlytics
        // is still called.
        logger?.info(logMessage)

        try {
            // getInstance throws IllegalStateException when Firebase is not initialized; catching
            // it keeps a logging call from crashing the caller.
            FirebaseCrashlytics.getInstance().log(logMessage)
        } catch (exception: IllegalStateException) {
            AppLog.logErrorThrowable("Exception logging to firebase crashlytics", exception)
        }
    }

    fun warning(message: String) {
        LogSetup.ensureInitialized()
        val logType = LogType.PARKING
        val logger = when (logType) {
            LogType.DEFAULT -> LogTags.defaultLog
            LogType.NAVIGATION -> LogTags.navigationLog
            LogType.CITS -> LogTags.citsLog
            LogType.WDW -> LogTags.wdwLog
            LogType.DATA_USAGE -> LogTags.dataUsageLog
            LogType.NOTIFICATION -> LogTags.notificationLog
            LogType.TALRIRIX_DEVICE -> LogTags.talririxDeviceLog
            LogType.LOCATION_UPDATES -> LogTags.locationUpdatesLog
            LogType.PARKING -> LogTags.parkingLog
            LogType.WHATS_NEW -> LogTags.whatsNewLog
            LogType.MEMORY -> LogTags.memoryLog
            LogType.AUTOSTART -> LogTags.autostartLogger
            LogType.REPORTS_AHEAD -> LogTags.reportsAheadLog
        }

        val logMessage = "$TAG $message"
        // Same flow as info, at warn level.
        logger?.warn("" + logMessage + "")

        try {
            FirebaseCrashlytics.getInstance().log(logMessage)
        } catch (exception: IllegalStateException) {
            AppLog.logErrorThrowable("Exception logging to firebase crashlytics", exception)
        }
    }
}
