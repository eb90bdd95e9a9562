/*
 * Parses timestamp strings into Date values with two formatters set to UTC, exposed as a String
 * extension that returns null instead of throwing when neither formatter accepts the text.
 */
package nl.talririx.route_guidance.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateUtil {
    /**
     * Get dateFormatter [SimpleDateFormat] to parse dates.
     */
    val dateFormatter: SimpleDateFormat = SimpleDateFormat("", Locale.forLanguageTag("")).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    val dateFormatter2: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.forLanguageTag("")).apply {
        // The 'Z' in the pattern is a quoted literal and is not read as an offset, so this zone
        // setting is what makes the parsed time UTC rather than the device's default zone.
        timeZone = TimeZone.getTimeZone("UTC")
    }

    // Tries dateFormatter first and falls back to dateFormatter2
    fun String.parseDate(): Date? {
        return try {
            dateFormatter.parse(this)
        } catch (e: ParseException) {
            try {
                dateFormatter2.parse(this)
            } catch (e: ParseException) {
                // Callers must handle null for any text that neither formatter can parse.
                null
            }
        }
    }

}
