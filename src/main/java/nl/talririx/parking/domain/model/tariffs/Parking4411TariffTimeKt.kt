/*
 * Decides whether a time of day falls in any range listed in a tariff time's timeOfDay text, where
 * ranges are start-end pairs joined by ampersands. A parse failure is logged and sent to
 * Crashlytics, and the answer is then false.
 */
@file:JvmName("Parking4411TariffTimeKt")

package nl.talririx.parking.domain.model.tariffs

import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.log2.AppLog
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

fun Parking4411TariffTime.isCurrentTimeInRange(currentDate: LocalTime = LocalTime.now()): Boolean {
    try {
        val formatter = DateTimeFormatter.ofPattern("")
        val timeOfDayItems = timeOfDay.split("&")

        // Pieces are checked in order, and the first range that holds the time returns true.
        timeOfDayItems.takeIf { it.isNotEmpty() }?.forEach {
            val split = it.trim().split("-")

            // if for some reason our string is not properly formatted
            if (split.size < 2) return@forEach
            // it is formatted as startTime-endTime
            val startTime = split[0]
            val endTime = split[1]

            val start: LocalTime = LocalTime.parse(startTime.trim(), formatter)
            val end: LocalTime = when {
                // LocalTime's hours only run from 0 to 23, so an end of 24:00 becomes
                // LocalTime.MAX, the last instant of the day.
                endTime.trim() == "24:00" -> LocalTime.MAX
                else -> LocalTime.parse(endTime.trim(), formatter)
            }

            // a range whose start lies after its end wraps around midnight
            val inRange = if (start <= end) {
                // Both ends count as inside the range.
                !currentDate.isBefore(start) && !currentDate.isAfter(end)
            } else {
                // For example, 22:00-06:00 holds 23:30 and 05:00 but not 12:00.
                currentDate >= start || currentDate <= end
            }
            if (inRange) return true
        }
        return false
    } catch (e: DateTimeParseException) {
        AppLog.logError("dateTimeException parsing with exception: $e")
        FirebaseCrashlytics.getInstance().recordException(e)
        return false
    }
}
