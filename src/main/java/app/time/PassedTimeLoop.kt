/*
 * Counts up the time passed since a start date and passes it to a callback on the main thread once
 * a second, as zero-padded hours, minutes and seconds strings. The loop keeps running while
 * manager.active is true, which is checked before each tick.
 */
package app.time

import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class PassedTimeLoop(
    private val manager: SessionState, private val startDate: Date,
    private val callback: (String, String, String) -> Unit
) {
    suspend fun run() {
        while (manager.active) {
            val timePassedMillis = System.currentTimeMillis() - startDate.time
            // A start date in the future reports all zeros.
            if (timePassedMillis < 0) {
                withContext(Dispatchers.Main) { callback("00", "00", "00") }
            } else {
                // Hours do not wrap at 24, so 100 hours gives "100".
                val passedHours = TimeUnit.MILLISECONDS.toHours(timePassedMillis)
                // Example: 3,725,000 ms gives 1 hour, leaving 125,000 ms, which is 2 minutes,
                // leaving 5,000 ms, which is 5 seconds: "01", "02", "05".
                val passedMinutes = TimeUnit.MILLISECONDS.toMinutes(timePassedMillis - TimeUnit.HOURS.toMillis(passedHours))
                val passedSeconds = TimeUnit.MILLISECONDS.toSeconds(
                    timePassedMillis - TimeUnit.HOURS.toMillis(passedHours) - TimeUnit.MINUTES.toMillis(
                        passedMinutes
                    )
                )

                // Values under 10 get one leading zero.
                val hoursText = if (passedHours < 10) "0$passedHours" else passedHours.toString()
                val minutesText = if (passedMinutes < 10) "0$passedMinutes" else passedMinutes.toString()
                val secondsText = if (passedSeconds < 10) "0$passedSeconds" else passedSeconds.toString()

                // withContext suspends until the callback has run on the main thread; the loop
                // then waits one second.
                withContext(Dispatchers.Main) { callback(hoursText, minutesText, secondsText) }
                delay(1.seconds)
            }
        }
    }
}
