package app.progress

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Dates for HTTP headers (If-Modified-Since) and ISO timestamps for the app's own records. */
object DateFormatter {
    /** ISO 8601 in UTC with milliseconds, e.g. "2024-05-01T12:30:00.000Z". */
    @JvmField
    val formatter: Lazy<SimpleDateFormat> = lazy {
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT).apply { timeZone = TimeZone.getTimeZone("UTC") }
    }

    /** [millis] as an HTTP date (RFC 1123), e.g. 0 gives "Thu, 01 Jan 1970 00:00:00 GMT". */
    @JvmStatic
    fun formatHttpDate(millis: Long): String =
        SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("GMT") }
            .format(Date(millis))

    @JvmStatic
    fun getHTTPDateString(millis: Long): String = formatHttpDate(millis)

    @JvmStatic
    fun getDateStringFromTime(millis: Long): String = formatHttpDate(millis)

    @JvmStatic
    fun format(millis: Long): String = formatHttpDate(millis)
}
