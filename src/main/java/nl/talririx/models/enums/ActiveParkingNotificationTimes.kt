package nl.talririx.models.enums

import androidx.annotation.StringRes
import rge.tech.usuarios.R

/**
 * Enum describing the notification times.
 */
enum class ActiveParkingNotificationTimes(
    @StringRes val text: Int,
    val time: Long
) {
    /**
     * time is in minutes, matching the entry names; fromTime looks up only these exact values.
     */
    FIFTEEN_MINUTES(R.string.parking_4411_notification_interval_15, 15),
    HALF_HOUR(R.string.parking_4411_notification_interval_30, 30),
    HOUR(R.string.parking_4411_notification_interval_60, 60),
    TWO_HOURS(R.string.parking_4411_notification_interval_120, 120)
    ;

    companion object {
        /**
         * Retrieves a [ActiveParkingNotificationTimes] enum value from the given [time].
         *
         * @param time The time value to match against the enum options.
         * @return The corresponding [ActiveParkingNotificationTimes] enum value, or [FIFTEEN_MINUTES] if no match is found.
         */
        fun fromTime(time: Long): ActiveParkingNotificationTimes {
            // Any time not listed here, e.g. 45, falls back to FIFTEEN_MINUTES instead of failing.
            return entries.find { it.time == time } ?: FIFTEEN_MINUTES
        }

        /**
         * Retrieves a [ActiveParkingNotificationTimes] enum value from the given [text] resource ID.
         *
         * @param text The resource ID representing the text of the enum option.
         * @return The corresponding [ActiveParkingNotificationTimes] enum value, or [FIFTEEN_MINUTES] if no match is found.
         */
        fun fromValue(text: Int): ActiveParkingNotificationTimes {
            // Compares resource IDs, not rendered text, so the current locale plays no part.
            return entries.find { it.text == text } ?: FIFTEEN_MINUTES
        }
    }
}
