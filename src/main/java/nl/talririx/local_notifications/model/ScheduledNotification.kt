package nl.talririx.local_notifications.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import nl.talririx.local_notifications.extensions.addInterval

/**
 * Room table keyed on id, so every notification id is unique.
 */
@Entity
data class ScheduledNotification(
    @PrimaryKey
    val id: String,
    val title: Map<String, String>,
    val description: Map<String, String>,
    val deeplink: String,
    val campaign: String,
    val tag: String,
    val startDateTime: String,
    val intervalUnit: IntervalUnit,
    val intervalNumber: Int,
    val targetUsers: Map<String, Boolean>,
) {

    enum class IntervalUnit {
        NONE,
        MINUTES,
        HOURS,
        DAY,
        WEEK,
        MONTH,
        YEAR,
        ;

        fun toChronoUnit(): ChronoUnit {
            return when (this) {
                // NONE never reaches between(): getUpcomingScheduledNotificationTime returns null
                // for it first.
                NONE -> ChronoUnit.FOREVER
                MINUTES -> ChronoUnit.MINUTES
                HOURS -> ChronoUnit.HOURS
                DAY -> ChronoUnit.DAYS
                WEEK -> ChronoUnit.WEEKS
                MONTH -> ChronoUnit.MONTHS
                YEAR -> ChronoUnit.YEARS
            }
        }
    }

    /**
     * Returns the next time strictly after currentDateTime, or null if the start has passed and
     * there is no interval.
     */
    fun getUpcomingScheduledNotificationTime(currentDateTime: LocalDateTime): LocalDateTime? {
        // startDateTime must be an ISO date-time, otherwise parse throws.
        val notificationDateTime = LocalDateTime.parse(startDateTime, DateTimeFormatter.ISO_DATE_TIME)

        // Return the notificationDateTime if it's after now
        return if (notificationDateTime.isAfter(currentDateTime)) {

            notificationDateTime
        } else {
            // If there is no interval return null
            if (intervalUnit != IntervalUnit.NONE) {
                // What unit are we looking for, can be minutes, hours, days, weeks, months or years
                val unitDistance = intervalUnit.toChronoUnit().between(notificationDateTime, currentDateTime)

                // What interval distance do we need to get to now, we need the +1 because it should be the nearest future
                val distance =
                    if (unitDistance == 0L) {
                        1L
                    } else {
                        // Integer division rounds down to whole intervals. For example, with a
                        // 10:00 start, 15-minute interval and 10:40 now: 1 + 40/15 = 3, giving
                        // 10:45. intervalNumber must be non-zero here.
                        1L + (unitDistance / this.intervalNumber)
                    }

                // Add the interval to the startDateTime; a day clamped to a shorter month can land
                // at or before now, so step one interval further in that case
                val upcoming = notificationDateTime.addInterval(intervalUnit, distance * this.intervalNumber)
                if (upcoming.isAfter(currentDateTime)) {
                    upcoming
                } else {
                    notificationDateTime.addInterval(intervalUnit, (distance + 1L) * this.intervalNumber)
                }
            } else {
                null
            }
        }
    }
}
