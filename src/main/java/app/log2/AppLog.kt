/*
 * Funnels log calls from Kotlin and Java into SLF4J loggers supplied by LogTags, into Android
 * Logcat and into the Crashlytics breadcrumb log. Most public functions are aliases that end in
 * logInfo(Logger?, String) or logError(Logger?, String, Throwable?). Warnings go straight to the
 * default logger's warn, and the debug aliases reach the empty logDebug bodies. Every logger
 * property is resolved on each read through loggerFor, which first runs
 * app.analytics.getPreferences(). Crashlytics calls are wrapped so that an IllegalStateException
 * there is reported to Logcat instead of propagating.
 */
package app.log2

import android.util.Log
import app.analytics.getPreferences
import app.logging.LogTags
import app.logtype.LogType
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.slf4j.Logger

/**
 * As a LogSink, write sends to the default logger through logInfo, so sink output also lands in
 * Crashlytics.
 */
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

    /**
     * Each getter calls loggerFor on every read and nothing is cached here; the JvmName keeps the
     * static getter from clashing on the JVM with the getDefaultLogger() function below.
     */
    val defaultLogger: Logger
        @JvmStatic @JvmName("defaultLoggerValue") get() = loggerFor(LogType.DEFAULT)

    val notificationLogger: Logger
        @JvmStatic @JvmName("notificationLoggerValue") get() = loggerFor(LogType.NOTIFICATION)

    val deviceLogger: Logger
        @JvmStatic @JvmName("deviceLoggerValue") get() = loggerFor(LogType.TALRIRIX_DEVICE)

    val parkingLogger: Logger
        @JvmStatic @JvmName("parkingLoggerValue") get() = loggerFor(LogType.PARKING)

    /**
     * No JvmName is needed here because this object has no getReportsAheadLogger function.
     */
    val reportsAheadLogger: Logger
        @JvmStatic get() = loggerFor(LogType.REPORTS_AHEAD)

    // The names below are the ones the callers use for the same loggers and calls.

    val logger: Logger
        /**
         * Renamed for the same reason: the plain getter would be getLogger, which the getLogger()
         * function already takes.
         */
        @JvmStatic @JvmName("loggerValue") get() = defaultLogger

    val default: Logger
        @JvmStatic get() = defaultLogger

    val talririxDeviceLogger: Logger
        @JvmStatic @JvmName("talririxDeviceLoggerValue") get() = deviceLogger

    val parkingLog: Logger
        @JvmStatic get() = parkingLogger

    val navigationLogger: Logger
        @JvmStatic get() = loggerFor(LogType.NAVIGATION)

    val citsLogger: Logger
        @JvmStatic get() = loggerFor(LogType.CITS)

    val wdwLogger: Logger
        @JvmStatic get() = loggerFor(LogType.WDW)

    val dataUsageLogger: Logger
        @JvmStatic get() = loggerFor(LogType.DATA_USAGE)

    val locationUpdatesLogger: Logger
        @JvmStatic get() = loggerFor(LogType.LOCATION_UPDATES)

    val whatsNewLogger: Logger
        @JvmStatic get() = loggerFor(LogType.WHATS_NEW)

    val memoryLogger: Logger
        @JvmStatic get() = loggerFor(LogType.MEMORY)

    val autostartLogger: Logger
        @JvmStatic get() = loggerFor(LogType.AUTOSTART)

    /** This object as a LogSink, for logPrefixed. */
    val instance: AppLog
        /**
         * This one is not JvmStatic; it is renamed because its getter would otherwise clash with
         * getInstance().
         */
        @JvmName("instanceValue") get() = this

    val tagged: LogSink
        get() = this

    @Suppress("PropertyName")
    val INSTANCE: AppLog
        get() = this

    @JvmStatic
    fun getInstance(): AppLog = this

    @JvmStatic
    fun getDefaultLogger(): Logger = defaultLogger

    @JvmStatic
    fun defaultLogger(): Logger = defaultLogger

    @JvmStatic
    fun getLogger(): Logger = defaultLogger

    @JvmStatic
    fun logger(): Logger = defaultLogger

    @JvmStatic
    fun getParkingLogger(): Logger = parkingLogger

    @JvmStatic
    fun getNotificationLogger(): Logger = notificationLogger

    @JvmStatic
    fun notificationLogger(): Logger = notificationLogger

    @JvmStatic
    fun getDeviceLogger(): Logger = deviceLogger

    @JvmStatic
    fun getTalririxDeviceLogger(): Logger = deviceLogger

    @JvmStatic
    fun getBleLogger(): Logger = deviceLogger

    @JvmStatic
    fun defaultTag(): String = "Talririx"

    /**
     * The call is package-qualified because the bare name inside this object resolves to this
     * member and would recurse; loggerFor reaches the analytics function through this method.
     */
    @JvmStatic
    fun getPreferences() {
        app.analytics.getPreferences()
    }

    @JvmStatic
    fun ensureInitialized() {
        app.analytics.getPreferences()
    }

    /**
     * logDebug is empty, so debug, debugTagged and both d overloads produce no output anywhere.
     */
    @JvmStatic
    fun debug(message: String) {
        logDebug(message)
    }

    @JvmStatic
    fun debugTagged(tag: String, message: String) {
        logDebug(tag, message)
    }

    @JvmStatic
    fun d(message: String) {
        logDebug(message)
    }

    @JvmStatic
    fun d(tag: String, message: String) {
        logDebug(tag, message)
    }

    /**
     * Unlike the other debug calls, this one reaches SLF4J; a null logger makes it a no-op.
     */
    @JvmStatic
    fun logD(logger: Logger?, message: String) {
        logger?.debug(message)
    }

    @JvmStatic
    fun log(message: String) {
        logInfo(defaultLogger, message)
    }

    /**
     * The tag goes in brackets ahead of the message, so log("GPS", "lost") writes "[GPS] lost" at
     * info level.
     */
    @JvmStatic
    fun log(tag: String, message: String) {
        logInfo(defaultLogger, "[$tag] $message")
    }

    @JvmStatic
    fun logInfo(message: String) {
        logInfo(defaultLogger, message)
    }

    @JvmStatic
    fun info(logger: Logger?, message: String) {
        logInfo(logger, message)
    }

    /** Writes [message] to the logger of [logType] and to the crash reporter's log. */
    @JvmStatic
    fun info(logType: LogType, message: String) {
        logInfo(loggerFor(logType), message)
    }

    @JvmStatic
    fun i(logger: Logger?, message: String) {
        logInfo(logger, message)
    }

    /**
     * The throwable is appended through its toString, so only its class and message are kept, not
     * its stack trace, and the entry stays at info level.
     */
    @JvmStatic
    fun i(message: String, e: Throwable?) {
        logInfo(defaultLogger, if (e != null) "$message $e" else message)
    }

    @JvmStatic
    fun logMessage(logger: Logger?, message: String) {
        logInfo(logger, message)
    }

    @JvmStatic
    fun logError(message: String) {
        logError(defaultLogger, message, null)
    }

    @JvmStatic
    fun logErrorThrowable(message: String, e: Throwable?) {
        logError(defaultLogger, message, e)
    }

    @JvmStatic
    fun logErrorTagged(tag: String, message: String) {
        logError(defaultLogger, "[$tag] $message", null)
    }

    @JvmStatic
    fun logErrorWithException(tag: String, message: String, e: Throwable?) {
        logError(defaultLogger, "[$tag] $message", e)
    }

    @JvmStatic
    fun logToLogger(logger: Logger?, message: String, e: Throwable?) {
        logError(logger, message, e)
    }

    @JvmStatic
    fun logE(logger: Logger?, message: String, e: Throwable?) {
        logError(logger, message, e)
    }

    @JvmStatic
    fun error(message: String, e: Throwable?) {
        logError(defaultLogger, message, e)
    }

    @JvmStatic
    fun error(message: String) {
        logError(defaultLogger, message, null)
    }

    @JvmStatic
    fun error(tag: String, message: String, e: Throwable?) {
        logError(defaultLogger, "[$tag] $message", e)
    }

    /**
     * A null message is logged as an empty string instead of failing.
     */
    @JvmStatic
    fun e(message: String?) {
        logError(defaultLogger, message ?: "", null)
    }

    @JvmStatic
    fun e(message: String, e: Throwable?) {
        logError(defaultLogger, message, e)
    }

    @JvmStatic
    fun loge(message: String, e: Throwable?) {
        logError(defaultLogger, message, e)
    }

    /**
     * Warnings go only to the default SLF4J logger, with no Logcat or Crashlytics copy.
     */
    @JvmStatic
    fun logWarning(message: String) {
        defaultLogger.warn(message)
    }

    @JvmStatic
    fun logWarning(message: String, e: Throwable?) {
        defaultLogger.warn(message, e)
    }

    @JvmStatic
    fun warn(message: String) {
        defaultLogger.warn(message)
    }

    @JvmStatic
    fun warn(message: String, e: Throwable?) {
        defaultLogger.warn(message, e)
    }

    @JvmStatic
    fun warning(message: String) {
        defaultLogger.warn(message)
    }

    @JvmStatic
    fun w(message: String, e: Throwable?) {
        defaultLogger.warn(message, e)
    }

    /**
     * Logs the error and reports it to Crashlytics as a non-fatal exception.
     */
    @JvmStatic
    @JvmOverloads
    fun logException(message: String, e: Throwable? = null) {
        // logError already adds the message as a breadcrumb. recordException then sends the given
        // throwable, or, when none is passed, a new Exception carrying the message, whose stack
        // trace starts here.
        logError(defaultLogger, message, e)
        try {
            FirebaseCrashlytics.getInstance().recordException(e ?: Exception(message))
        } catch (e1: IllegalStateException) {
            logcatError("Exception logging to firebase crashlytics", e1)
        }
    }

    /** Logs the error to the log files and Logcat only. */
    @JvmStatic
    fun logExceptionLocally(message: String, e: Throwable?) {
        // Logcat always gets a throwable, one built from the message if e is null, and Crashlytics
        // is never touched.
        defaultLogger.error(message, e)
        logcatError(message, e ?: Exception(message))
    }

    @JvmStatic
    fun logParkingSessionStarted() {
        LogTags.logParkingSessionStarted()
    }

    @JvmStatic
    fun logParkingSessionStartFailure(error: Throwable) {
        LogTags.logParkingSessionStartFailure(error)
    }

    /**
     * The preferences call runs before every lookup. The when is an expression without else, so
     * adding a LogType constant fails to compile until it is mapped here.
     */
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

    /**
     * The tag is the caller's class name from CallerFinder, and the text starts with that caller's
     * method name and line number. Because CallerFinder takes the frame two above itself, calls
     * that pass through logError report that function's frame rather than the original call site.
     */
    @JvmStatic
    fun logcatError(msg: String) {
        val caller = CallerFinder.findCaller()
        Log.e(caller.className, "" + caller.methodName + "" + caller.lineNumber + "" + msg)
    }

    /**
     * The label overloads put the label and a closing bracket before msg.
     */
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

    /**
     * A null logger skips SLF4J only; Logcat and the Crashlytics breadcrumb still run. A
     * StackOverflowError raised while writing is recorded in Crashlytics instead of propagating,
     * and the breadcrumb is added either way.
     */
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

    /**
     * Prefixes the message with ReportsAhead and a space, then takes the logInfo path.
     */
    @JvmStatic
    fun logReportsAhead(logger: Logger?, message: String) {
        logInfo(logger, "ReportsAhead " + message)
    }

    /**
     * Info entries go to SLF4J and Crashlytics but never to Logcat; a null logger still leaves the
     * breadcrumb.
     */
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
