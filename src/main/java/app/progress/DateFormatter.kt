package app.progress

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateFormatter {

    /** ISO 8601 date-time with the zone offset, e.g. 2024-05-01T13:45:00+0200. */
    val formatter = lazy { SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US) }

    /** The time as an HTTP date (RFC 1123, GMT), the form If-Modified-Since takes. */
    fun format(time: Long): String =
        SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("GMT") }
            .format(Date(time))
}
