/*
 * Turns a CITS environment enum name into a display label, falling back to PRODUCTION_ENCRYPTED
 * when the name is null or is not a constant.
 */
package app.settings5

import landeto.cits.sdk.core.model.enums.CITSBaseURL
import java.util.Locale
import org.joda.time.format.ISODateTimeFormat

internal object CitsUrlFormatter {
    private val iso8601DateTimeParser = ISODateTimeFormat.dateTimeParser()
    private val iso8601DateTimeFormatter = ISODateTimeFormat.dateTime()

    /**
     * Example: PRODUCTION_ENCRYPTED becomes production_encrypted, then production encrypted, then
     * Production encrypted; any _gz part is removed before underscores become spaces.
     */
    fun formatEnvironmentName(environmentName: String?): String {
        return (environmentName?.let {
            try {
                CITSBaseURL.valueOf(it)
            } catch (e: Exception) {
                CITSBaseURL.PRODUCTION_ENCRYPTED
            }
        } ?: CITSBaseURL.PRODUCTION_ENCRYPTED)
            ?.name
            ?.lowercase()
            ?.replace("_gz", "")
            ?.replace("_", " ")
            ?.run { substring(0, 1).uppercase(Locale.getDefault()) + substring(1) }!!
    }

}
