package app.whatsnew.util

import app.log2.AppLog
import app.logtype.LogType
import app.logging.LogTags as Loggers
import app.logsetup.LogSetup
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.time.LocalDateTime
import java.time.Period
import nl.talririx.whatsnew.models.WhatsNewItem
import org.slf4j.Logger

/**
 * Checks if no limit is set or the count has reached the limit.
 */
fun isWithinLimit(count: Int, limit: Int?): Boolean {
    return limit == null || limit == 0 || count >= limit
}

/**
 * This method filters all passed due dates to match requested time window.
 *
 * @param timeWindow The time frame in which the datetimes should count.
 * @param dueDates A list of String datetime representations.
 *
 * @return An int, representing the number of dates that get matched through the time window.
 */
fun countWithinPeriod(timeWindow: String?, dueDates: List<String>): Int {
    timeWindow ?: return 0

    val period = Period.parse(timeWindow)
    val endDateTime = LocalDateTime.now()
    val startDateTime = endDateTime.minus(period)

    val intervalsConverted = dueDates.map {
        LocalDateTime.parse(it)
    }.filter {
        (it.isAfter(startDateTime) && it.isBefore(endDateTime))
                || it.isEqual(startDateTime) || it.isEqual(endDateTime)
    }

    return intervalsConverted.count()
}

/**
 * Logging for [WhatsNewChecker] to the logger of [LogType.WHATS_NEW] and to the [CrashlyticsLogger].
 */
fun logWhatsNew(message: String, item: WhatsNewItem?) {
    LogSetup.ensureInitialized()
    val logType = LogType.WHATS_NEW
    // Pick the logger that belongs to the log type
    val logger: Logger? = when (logType) {
        LogType.DEFAULT -> Loggers.defaultLogger
        LogType.NAVIGATION -> Loggers.navigationLogger
        LogType.CITS -> Loggers.citsLogger
        LogType.WDW -> Loggers.wdwLogger
        LogType.DATA_USAGE -> Loggers.dataUsageLogger
        LogType.NOTIFICATION -> Loggers.notificationLogger
        LogType.TALRIRIX_DEVICE -> Loggers.deviceLogger
        LogType.LOCATION_UPDATES -> Loggers.locationUpdatesLogger
        LogType.PARKING -> Loggers.parkingLogger
        LogType.WHATS_NEW -> Loggers.whatsNewLogger
        LogType.MEMORY -> Loggers.memoryLogger
        LogType.AUTOSTART -> Loggers.autostartLogger
        LogType.REPORTS_AHEAD -> Loggers.reportsAheadLogger
    }
    val itemPart = item?.let { it.id } ?: " "
    val logMessage = "[WhatsNewChecker]$itemPart$message"
    logger?.info(logMessage)
    try {
        FirebaseCrashlytics.getInstance().log(logMessage)
    } catch (e: IllegalStateException) {
        AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
    }
}

/**
 * Given a list of [String]s, pad out to three items. When the list is empty, fill with "0"s.
 */
fun List<String>.padToThreeEntries(): Array<String> = when(size) {
    0 -> toMutableList().apply {
        add("0")
        add("0")
        add("0")
    }.toTypedArray()
    1 -> toMutableList().apply {
        add("0")
        add("0")
    }.toTypedArray()
    2 -> toMutableList().apply {
        add("0")
    }.toTypedArray()
    else -> toTypedArray()
}
