/*
 * Turns a distance in meters into a localized label from string resources, and converts a
 * Location's speed into km/h or mph depending on the configured country. formatDistance rounds to
 * the nearest 25 m first, then picks meters, one-decimal kilometers or whole kilometers from the
 * rounded value.
 */
package app.progress

import android.content.Context
import android.location.Location
import app.config2.CountryFilter
import nl.talririx.fmcore.data.enums.UserCountries
import rge.tech.usuarios.R
import app.analytics.getUserSettings
import language.Language
import java.text.DecimalFormat
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Distance and speed formatting methods.
 */

object DistanceFormatter {

    private val wholeNumberFormat = DecimalFormat("####")

    private val oneDecimalFormat = DecimalFormat("####.0")

    /**
     * @param flags - bit 0x10 strips a trailing ".0" / ",0" from the formatted distance
     *                bit 0x20 uses the long units e.g "Foo meters" instead of "Foo m"
     */
    @JvmStatic
    fun formatDistance(context: Context?, flags: Int, distance_: Float): String {
        // Both flags are independent bits, so flags 0x30 asks for long unit names and also strips
        // the trailing zero.
        val OMIT_TRAILING_ZEROS = (flags and 0x10) != 0
        val VERBOSE = (flags and 0x20) != 0

        // A null context or a NaN distance gives an empty string; a negative distance is formatted
        // by its magnitude because of abs below.
        if (context == null || distance_.isNaN())
            return ""

        // round to nearest 25
        val distance = ((abs(distance_)) / 25).roundToInt() * 25f
        val isDutch = getUserSettings() == Language.DUTCH

        // Ranges are tested on the rounded value, so 990 becomes 1000 and is shown in km, while
        // 10012 becomes 10000 and is shown as whole kilometers.
        return when {
            distance >= 10000 -> {
                val unitFormat = context.getString(if(VERBOSE) R.string.common_length_km else R.string.common_short_length_km)
                val distance_number = wholeNumberFormat.format(distance / 1000)
                String.format(unitFormat, distance_number)
            }
            distance >= 1000 -> {
                val unitFormat = context.getString(if(VERBOSE) R.string.common_length_km else R.string.common_short_length_km)
                val distance_number = oneDecimalFormat.format(distance / 1000)
                // The point becomes a comma only for Dutch users; with 0x10, 1000 m formats as 1.0
                // and then loses ".0", leaving 1 with its unit.
                unitFormat.format(distance_number).replace(".", if (isDutch) "," else ".").let {
                    // depending on the [OMIT_TRAILING_ZEROS] flag, strip trailing zeros
                    if(!OMIT_TRAILING_ZEROS) it else it.replace(if(isDutch) ",0" else ".0", "")
                }
            }
            else -> {
                val unitFormat = context.getString(if(VERBOSE) R.string.common_length_m else R.string.common_length_short_m)
                val distance_number = wholeNumberFormat.format(distance)
                String.format(unitFormat, distance_number).let {
                    if(!OMIT_TRAILING_ZEROS) it else it.replace(if(isDutch) ",0" else ".0", "")
                }
            }
        }
    }

    fun Location.getSpeedInUserUnits(): Float {
        // speed is in meters per second, so 25 m/s becomes 90 km/h, or about 55.9 mph in a miles
        // country.
        val kilometersPerHourSpeed = this.speed * 3.6f

        return if (UserCountries.usesMiles(CountryFilter.country)) {
            kilometersPerHourSpeed * 0.621371f
        } else {
            kilometersPerHourSpeed
        }
    }

}
