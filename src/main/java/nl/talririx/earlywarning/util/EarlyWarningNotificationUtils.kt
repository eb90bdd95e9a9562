/*
 * Turns one early-warning JSON object from the server into an EarlyWarningNotification. Each field
 * is copied with a fallback: absent numbers become 0, and absent or JSON-null strings become null.
 * The two colours are parsed from a separate array.
 */
package nl.talririx.earlywarning.util

import android.graphics.Color
import nl.talririx.earlywarning.model.EarlyWarningNotification
import nl.talririx.earlywarning.model.EarlyWarningTypeEnum
import org.json.JSONObject

object EarlyWarningNotificationUtils {

    /**
     * A response without a "type" carries no warning and gives null. Colours are read from the
     * "colors" array (start, end); a missing or unreadable colour stays 0.
     */
    fun parseJSONObject(json: JSONObject): EarlyWarningNotification? {
        if (!json.has(EarlyWarningNotification.J_TYPE)) return null
        return EarlyWarningNotification().apply {
            // The type string is read with optString and resolved by
            // EarlyWarningTypeEnum.fromTypeString.
            type = EarlyWarningTypeEnum.fromTypeString(json.optString(EarlyWarningNotification.J_TYPE))
            code = json.optStringOrNull(EarlyWarningNotification.J_CODE)
            name = json.optStringOrNull("name")
            description = json.optStringOrNull(EarlyWarningNotification.J_DESCRIPTION)
            freetext = json.optStringOrNull(EarlyWarningNotification.J_FREETEXT)
            title = json.optStringOrNull(EarlyWarningNotification.J_TITLE)
            latitude = json.optDouble(EarlyWarningNotification.J_LATITUDE, 0.0)
            longitude = json.optDouble(EarlyWarningNotification.J_LONGITUDE, 0.0)
            distance = json.optDouble(EarlyWarningNotification.J_DISTANCE, 0.0)
            heading = json.optDouble(EarlyWarningNotification.J_HEADING, 0.0).toFloat()
            speed = json.optDouble(EarlyWarningNotification.J_SPEED, 0.0)
            timestamp = json.optInt(EarlyWarningNotification.J_TIMESTAMP, 0)
            maxDistance = json.optDouble(EarlyWarningNotification.J_MAX_DISTANCE, 0.0)
            // Without a colors array, both colours keep the notification's initial values.
            json.optJSONArray(EarlyWarningNotification.J_COLORS)?.let { colors ->
                startColor = parseColor(colors.optString(0))
                endColor = parseColor(colors.optString(1))
            }
        }
    }

    /**
     * Checks both presence and JSON null, so either case gives null rather than a string.
     */
    private fun JSONObject.optStringOrNull(key: String): String? =
        if (has(key) && !isNull(key)) getString(key) else null

    /**
     * Color.parseColor accepts forms such as "#FF0000", which gives 0xFFFF0000. optString returns
     * an empty string for a missing array index, and an empty or malformed value makes parseColor
     * throw. Both exceptions give 0.
     */
    private fun parseColor(value: String): Int =
        try {
            Color.parseColor(value)
        } catch (e: IllegalArgumentException) {
            0
        } catch (e: IndexOutOfBoundsException) {
            0
        }
}
