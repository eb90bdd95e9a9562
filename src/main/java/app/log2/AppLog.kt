package app.log2

import android.util.Log
import app.analytics.getPreferences
import app.logging.LogTags
import app.logtype.LogType
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.slf4j.Logger

object AppLog : LogSink {
    override fun write(message: String) = logInfo(defaultLogger, message)

    // Debug messages are discarded.
    @JvmStatic
    fun logDebug(msg: String) {
    }

    // Debug messages are discarded.
    @JvmStatic
    fun logDebug(lbl: String, msg: String) {
    }

    val defaultLogger: Logger
        @JvmStatic get() = loggerFor(LogType.DEFAULT)

    val notificationLogger: Logger
        @JvmStatic get() = loggerFor(LogType.NOTIFICATION)

    val deviceLogger: Logger
        @JvmStatic get() = loggerFor(LogType.TALRIRIX_DEVICE)

    val parkingLogger: Logger
        @JvmStatic get() = loggerFor(LogType.PARKING)

    val reportsAheadLogger: Logger
        @JvmStatic get() = loggerFor(LogType.REPORTS_AHEAD)

    private fun loggerFor(logType: LogType): Logger {
        getPreferences()
        return when (logType) {
            LogType.DEFAULT -> LogTags.defaultLogger
            LogType.NAVIGATION -> LogTags.navigationLogger
            LogType.CITS -> LogTags.citsLogger
            LogType.WDW -> LogTags.wdwLogger
            LogType.DATA_USAGE -> LogTags.dataUsageLogger
            LogType.NOTIFICATION -> LogTags.notificationLogger
            LogType.TALRIRIX_DEVICE -> LogTags.deviceLogger
            LogType.LOCATION_UPDATES -> LogTags.locationUpdatesLogger
            LogType.PARKING -> LogTags.parkingLogger
            LogType.WHATS_NEW -> LogTags.whatsNewLogger
            LogType.MEMORY -> LogTags.memoryLogger
            LogType.AUTOSTART -> LogTags.autostartLogger
            LogType.REPORTS_AHEAD -> LogTags.reportsAheadLogger
        }
    }

    @JvmStatic
    fun logcatError(msg: String) {
        val caller = CallerFinder.findCaller()
        Log.e(caller.className, "" + caller.methodName + "" + caller.lineNumber + "" + msg)
    }

    @JvmStatic
    fun logcatError(label: String?, msg: String) {
        val caller = CallerFinder.findCaller()
        Log.e(caller.className, "" + caller.methodName + "" + caller.lineNumber + "" + label + "] " + msg)
    }

    @JvmStatic
    fun logcatError(lbl: String, msg: String, e: Exception?) {
        val caller = CallerFinder.findCaller()
        Log.e(caller.className, "" + caller.methodName + "" + caller.lineNumber + "" + lbl + "] " + msg, e)
    }

    @JvmStatic
    fun logcatError(msg: String, throwable: Throwable) {
        val caller = CallerFinder.findCaller()
        Log.e(caller.className, "" + caller.methodName + "" + caller.lineNumber + "" + msg, throwable)
    }

    @JvmStatic
    fun logError(message: String, e: Throwable?) {
        logError(defaultLogger, message, e)
    }

    @JvmStatic
    fun logError(logger: Logger?, message: String, e: Throwable?) {
        try {
            if (e != null) {
                logger?.error("" + message + "", e)
                logcatError(message, e)
            } else {
                logger?.error("" + message + "")
                logcatError(message)
            }
        } catch (e1: StackOverflowError) {
            FirebaseCrashlytics.getInstance().recordException(e1)
        }
        try {
            FirebaseCrashlytics.getInstance().log(message)
        } catch (e1: IllegalStateException) {
            logcatError("Exception logging to firebase crashlytics", e1)
        }
    }

    @JvmStatic
    fun logReportsAhead(logger: Logger?, message: String) {
        logInfo(logger, "ReportsAhead " + message)
    }

    @JvmStatic
    fun logInfo(logger: Logger?, message: String) {
        logger?.info(message)
        try {
            FirebaseCrashlytics.getInstance().log(message)
        } catch (e: IllegalStateException) {
            logcatError("Exception logging to firebase crashlytics", e)
        }
    }
}
