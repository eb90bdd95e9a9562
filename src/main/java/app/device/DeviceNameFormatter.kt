package app.device

import android.os.Build
import java.util.Locale

/**
 * Formats the device name in a properly capitalized manner.
 */
object DeviceNameFormatter {

    /**
     * Try to get the device name in a readable/proper format.
     *
     * Alcatel One Touch -> Alcatel One Touch
     * gopher -> Gopher
     * Samsung GT-12345 -> Samsung GT-12345
     */
    fun getDeviceName(): String {
        // Get the manufacturer device name
        val manufacturerName = Build.MANUFACTURER
        // Get the model device name
        val modelName = Build.MODEL

        // Check if the model name already contains the manufacturer name
        val sameCheck = modelName.lowercase(Locale.ROOT).contains(manufacturerName.lowercase(Locale.ROOT))

        // The model already contains the manufacturer, so only return the model name.
        return if (sameCheck) {
            // The check ignores case, e.g. "samsung" with "Samsung GT-12345" gives "Samsung
            // GT-12345".
            capitalize(modelName)
        } else {
            // Only the manufacturer is capitalized; the model is kept as given.
            capitalize(manufacturerName) + " " + modelName
        }
    }

    /**
     * Capitalizes the first letter of the string.
     */
    private fun capitalize(s: String): String {
        // Guards s[0] on an empty name.
        if (s.isEmpty()) {
            return s
        }

        // Fetch the first letter that may need capitalization.
        val firstChar = s[0]
        // Title case the first one only when it is lower case and return the rest of the string.
        return (if (firstChar.isLowerCase()) firstChar.titlecase(Locale.ROOT) else firstChar.toString()) + s.substring(1)
    }
}
