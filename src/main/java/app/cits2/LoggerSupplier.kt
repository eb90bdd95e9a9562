/*
 * Supplies an slf4j Logger whenever it is invoked as a function. Each call first runs
 * getPreferences() and discards its result, then maps the fixed CITS log type to its logger
 * through the when below, so it always returns LogTags.citsLogger.
 */
package app.cits2

import app.analytics.getPreferences
import app.logging.LogTags
import app.logtype.LogType
import org.slf4j.Logger

class LoggerSupplier : () -> Logger {

    override fun invoke(): Logger {
        getPreferences()
        // Picks the logger that belongs to the CITS log type
        val logType = LogType.CITS
        // The when is an expression over the LogType enum with no else branch, so it must name
        // every constant; a new LogType constant will not compile until a branch is added here.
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
}
