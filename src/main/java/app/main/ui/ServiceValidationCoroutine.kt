/*
 * Starts the base service if the cache says it is not running and the activity is not finishing.
 * After 30 seconds it checks again, calls validateService if the service is still not running, and
 * logs each outcome.
 */
package app.main.ui

import kotlinx.coroutines.delay
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import app.config2.ReportCache
import app.log2.AppLog
import nl.talririx.fmx.activities.main.MainActivity
import nl.talririx.services.base.TalririxBaseService

internal suspend fun serviceValidationCoroutine(activity: MainActivity) {
    val logger = AppLog
    if (!ReportCache.isRunning && !activity.isFinishing) {
        TalririxBaseService.start(activity)
        logger.log("MainActivity", "Starting FM base service from main activity since it wasn't running")
    }
    delay(30.toDuration(DurationUnit.SECONDS))

    // This second check ignores isFinishing.
    if (!ReportCache.isRunning) {
        activity.validateService()
        logger.log("MainActivity", "Restarting FM base service validation since the service still wasn't running")
    } else {
        logger.log("MainActivity", "FM base service is running, validation complete")
    }
}
