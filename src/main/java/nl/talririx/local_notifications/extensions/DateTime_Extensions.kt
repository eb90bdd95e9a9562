/*
 * Date-time helpers for scheduling: one shifts a zoned time by extra minutes, the other steps a
 * local time forward by an interval unit and count.
 */
package nl.talririx.local_notifications.extensions

import java.time.LocalDateTime
import java.time.ZonedDateTime
import nl.talririx.local_notifications.model.ScheduledNotification

/**
 * With no argument, adds a random whole number of minutes from 0 to 480 inclusive, spreading times
 * over up to eight hours.
 */
internal fun ZonedDateTime.addExtraMinutes(addExtraMinutes: Long = (0L..8 * 60L).random()) = this.plusMinutes(addExtraMinutes)

internal fun LocalDateTime.addInterval(intervalUnit: ScheduledNotification.IntervalUnit, intervalNumber: Long): LocalDateTime {
    val defaultResult: LocalDateTime = this

    val isLeapYear = this.toLocalDate().isLeapYear
    when (intervalUnit) {
        // NONE leaves the receiver unchanged and falls through to the final return.
        ScheduledNotification.IntervalUnit.NONE -> Unit
        ScheduledNotification.IntervalUnit.MINUTES -> return this.plusMinutes(intervalNumber)
        ScheduledNotification.IntervalUnit.HOURS -> return this.plusHours(intervalNumber)
        ScheduledNotification.IntervalUnit.DAY -> return this.plusDays(intervalNumber)
        ScheduledNotification.IntervalUnit.WEEK -> return this.plusWeeks(intervalNumber)
        ScheduledNotification.IntervalUnit.MONTH -> {
            // Keep the date on the last day of the month when it started there
            if (this.dayOfMonth == this.month.length(isLeapYear)) {
                val plusMonths = this.plusMonths(intervalNumber)
                return plusMonths.withDayOfMonth(plusMonths.month.length(plusMonths.toLocalDate().isLeapYear))
            } else {
                return this.plusMonths(intervalNumber)
            }
        }
        ScheduledNotification.IntervalUnit.YEAR -> return this.plusYears(intervalNumber)
    }

    return defaultResult
}
