/*
 * Formats epoch milliseconds as UTC date-time strings. It covers the current time, the current
 * time shifted by an offset, a given time with a given pattern, and the last sent location time.
 */
package landeto.cits.sdk.core.utils

import org.threeten.bp.Instant
import org.threeten.bp.ZoneOffset

import org.threeten.bp.format.DateTimeFormatter

object DateHelper {

    const val SERVER_DATE_PATTERN = ""

    fun getTimestampUTC(): String {
        return getTimeFromMillisUTC(System.currentTimeMillis(), SERVER_DATE_PATTERN)
    }

    fun getTimestampUTC(millisToAdd: Long): String {
        // A negative millisToAdd gives a time in the past.
        val timestamp = System.currentTimeMillis() + millisToAdd
        return getTimeFromMillisUTC(timestamp, SERVER_DATE_PATTERN)
    }

    fun getTimeFromMillisUTC(millis: Long, pattern: String): String {
        // Converting at the UTC offset before dropping the zone makes the printed fields UTC
        // whatever the device time zone is.
        return Instant.ofEpochMilli(millis)
            .atOffset(ZoneOffset.UTC)
            .toLocalDateTime()
            .format(DateTimeFormatter.ofPattern(pattern))
    }

    fun getHealthCheckTimeStamp(): String {
        // Falls back to the current time while the last sent timestamp still holds the -1
        // sentinel.
        val lastLocationTimeMillis =
            if (CITSRuntimeInfo.lastSentLocationTimestamp != -1L) CITSRuntimeInfo.lastSentLocationTimestamp else System.currentTimeMillis()

        return Instant.ofEpochMilli(lastLocationTimeMillis)
            .atOffset(ZoneOffset.UTC)
            .toLocalDateTime()
            .format(DateTimeFormatter.ofPattern(""))
    }
}
