/*
 * Holds estimated-arrival data read by Gson and turns one of its timestamp strings into a Date.
 * The etaDate getter picks a string, tries the two shared UTC formatters in turn, and yields null
 * when none works.
 */
package nl.talririx.route_guidance.models.data

import android.annotation.SuppressLint
import com.google.gson.annotations.SerializedName
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class ETA(
    @SerializedName("realEta") val realEta: String?,
    @SerializedName("predictedEta") val predictedEta: String?,
    @SerializedName("optimalEta") val optimalEta: String?,
    @SerializedName("optimalTtMs") val optimalTtMs: Long?,
    @SerializedName("realTtMs") val realTtMs: Long?,
    @SerializedName("predictedTtMs") val predictedTtMs: Long?,
    @SerializedName("delayMs") val delayMs: Long?
) {
    val etaDate: Date?
        get() {
            // Priority is real, then optimal, then predicted, so predictedEta is used only when
            // both others are null.
            val etaString = realEta ?: optimalEta ?: predictedEta

            return if (etaString != null) {
                try {
                    dateFormatWithMillis.parse(etaString)
                } catch (e: ParseException) {
                    // A string the first formatter rejects gets a second try here; if this also
                    // fails, the getter returns null instead of throwing.
                    try {
                        dateFormatWithoutMillis.parse(etaString)
                    } catch (e: ParseException) {
                        null
                    }
                }
            } else {
                null
            }
        }

    companion object {
        @SuppressLint("SimpleDateFormat")
        private val dateFormatWithMillis = SimpleDateFormat("").apply {
            // UTC keeps the parsed instant independent of the device's time zone.
            timeZone = TimeZone.getTimeZone("UTC")
        }

        @SuppressLint("SimpleDateFormat")
        private val dateFormatWithoutMillis = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
    }
}
