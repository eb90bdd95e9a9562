/*
 * Holds shared fixed-pattern date formatters, all built with Locale.ROOT so digits and separators
 * don't depend on the device language. It also has two helpers that build timestamp formatters set
 * to a UTC-based time zone.
 */
package app.progress

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

object DateFormats {
    val isoDateFormat: SimpleDateFormat =
        SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)
    val dateFormatDMY: SimpleDateFormat =
        SimpleDateFormat("dd-MM-yyyy", Locale.ROOT)
    val timeFormat: SimpleDateFormat =
        SimpleDateFormat("HH:mm", Locale.ROOT)
    val dayMonthFormat: SimpleDateFormat =
        SimpleDateFormat("dd-MM", Locale.ROOT)
    val dateTimeFormat: SimpleDateFormat =
        SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.ROOT)
    /** A date as people read it in their own language (e.g. 1 Mar 2024). */
    val humanReadableFormat: SimpleDateFormat
        get() = SimpleDateFormat("d MMM yyyy", Locale.getDefault())

    @JvmStatic
    fun nowIsoTimestamp(): String {
        // The pattern's XXX prints "Z" when the offset is zero, so with the UTC zone set below the
        // result always ends in "Z".
        val formatter: DateFormat = SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ssXXX",
            Locale.forLanguageTag("nl")
        )
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"))
        return formatter.format(Calendar.getInstance().time)
    }

    @JvmStatic
    fun utcMillisFormat(): SimpleDateFormat {
        val formatter = SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            Locale.ROOT
        )

        // The device zone's current offset, including any daylight saving now in effect, is cut to
        // whole hours: an offset of 5,400,000 ms (1.5 h) gives hours = 1 and the zone id
        // "UTC+1:00".
        val offsetMillis = TimeZone.getDefault().getOffset(Date().time)
        val hours = TimeUnit.MILLISECONDS.toHours(offsetMillis.toLong())

        formatter.timeZone = TimeZone.getTimeZone("UTC+$hours:00")

        return formatter
    }
}
