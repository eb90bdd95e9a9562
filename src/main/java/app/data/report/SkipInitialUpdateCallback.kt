package app.data.report

import app.core.coroutines.launchInScope
import app.log2.AppLog
import app.logging.LogTags
import app.logtype.LogType
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import org.slf4j.Logger

/**
 * Callback to skip the initial update for a country if it should already be up to date.
 *
 * @property flag The flag to keep track of the initial update.
 * @property service The service to perform the update.
 */
internal class SkipInitialUpdateCallback(
    private val flag: Ref.BooleanRef,
    private val service: BaseReportDataService
) : (Int) -> Unit {
    /**
     * Called when the country changes.
     * If the initial update is set to skip, it will not perform the update and reset the flag.
     */
    override fun invoke(country: Int) {
        // The flag object is shared with the service that created it. Only the first event after
        // it is set to true is skipped, because it is cleared below.
        if (flag.element) {
            // Skip the first update, the data should already be up to date
            AppLog.getPreferences()
            val logType = LogType.DATA_USAGE
            // A when expression over an enum must cover every LogType; with DATA_USAGE it always
            // picks the data usage logger.
            val logger: Logger? = when (logType) {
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
            val message = "[BaseReportDataService] Skipping initial update for country $country as it should already be up to date"
            logger?.info(message)
            // An IllegalStateException from Crashlytics is logged and swallowed so the flag below
            // is still cleared.
            try {
                FirebaseCrashlytics.getInstance().log(message)
            } catch (e: IllegalStateException) {
                AppLog.logExceptionLocally("Exception logging to firebase crashlytics", e)
            }
            flag.element = false
        } else {
            // The download runs in its own IO coroutine, so invoke returns without waiting for it.
            launchInScope(Dispatchers.IO) {
                service.updateCountry(country)
            }
        }
    }
}
