/*
 * Checks that the base service is running and starts it if not. It waits 30 seconds, checks again,
 * and then either calls the activity's restartJob or logs that validation is complete.
 */
package app.main

import kotlinx.coroutines.delay
import app.log2.AppLog
import nl.talririx.app.MainComponentActivity
import nl.talririx.services.base.TalririxBaseService
import app.config2.ReportCache
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class ServiceValidationJob(
    private val activity: MainComponentActivity,
) {
    suspend fun validate() {
        val log = AppLog.instance

        // Make sure the FM base service is running
        if (!ReportCache.isRunning && !activity.isFinishing) {
            // Skipped while the activity is finishing, so a closing activity does not start the
            // service.
            TalririxBaseService.start(activity)
            log.logPrefixed("MainActivity", "Starting FM base service from main activity since it wasn't running")
        }

        // The wait suspends rather than blocks, and it ends early with an exception if the
        // coroutine is cancelled.
        delay(30.toDuration(DurationUnit.SECONDS))

        // This second check ignores isFinishing and makes no start attempt of its own.
        if (!ReportCache.isRunning) {
            activity.restartJob()
            log.logPrefixed("MainActivity", "Restarting FM base service validation since the service still wasn't running")
        } else {
            log.logPrefixed("MainActivity", "FM base service is running, validation complete")
        }
    }
}
