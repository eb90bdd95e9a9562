/*
 * Runs a timer task every period milliseconds after a 500 ms pause, for as long as
 * TaskScheduler.running stays true.
 */
package app.taskscheduler

import kotlinx.coroutines.delay
import java.util.TimerTask

internal suspend fun startTimerCoroutine(timerTask: TimerTask?, period: Long) {
    delay(500)
    while (TaskScheduler.running) {
        timerTask?.run()
        delay(period)
    }
}
