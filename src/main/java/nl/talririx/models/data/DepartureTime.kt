/*
 * Holds a departure time of day, tests whether now falls within 15 minutes either side of it, and
 * prints it as zero-padded HH:mm.
 */
package nl.talririx.models.data

import androidx.annotation.IntRange
import java.util.Calendar
import java.util.concurrent.TimeUnit

data class DepartureTime constructor(
    @IntRange(from = 0, to = 23)
    val hour: Int,
    @IntRange(from = 0, to = 59)
    val minute: Int,
) {
    fun isInDepartureRange(): Boolean {
        // Only hour and minute are overwritten, so the date is today and the current seconds and
        // milliseconds remain; for 08:00 the window is about 07:45 to 08:15 today. The window
        // never wraps midnight: a 23:55 departure checked at 00:05 is false.
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, minute)

        val calendarStart = calendar.timeInMillis - TimeUnit.MINUTES.toMillis(15)
        val calendarEnd = calendar.timeInMillis + TimeUnit.MINUTES.toMillis(15)
        val timeNow = System.currentTimeMillis()

        return timeNow in calendarStart..calendarEnd
    }

    override fun toString(): String {
        // For hour 7 and minute 5 this gives "07:05".
        val minutePrefix = if (minute < 10) "0" else ""
        val hourPrefix = if (hour < 10) "0" else ""
        return "$hourPrefix$hour:$minutePrefix$minute"
    }
}
