/*
 * Formats a minute count as a short localized duration. Whole hours and leftover minutes are split
 * with TimeUnit; e.g. 125 gives 2 hours and 5 minutes, rendered as "2" plus the hour suffix, a
 * space, then "05" plus the minute suffix. Exactly 120 gives only "2" and the hour suffix.
 */
package app.progress

import android.content.Context
import rge.tech.usuarios.R
import java.util.concurrent.TimeUnit

object DurationFormatter {

    fun formatMinutes(minutes: Int, context: Context, displayState: AboutScreenState): String {
        val totalMinutes = minutes.toLong()
        var hours = TimeUnit.MINUTES.toHours(totalMinutes)
        var remainingMinutes = totalMinutes - TimeUnit.HOURS.toMinutes(hours)

        if (hours > 0 && remainingMinutes > 0) {
            val hoursText = context.getString(R.string.common_hours_short)
            val minutesText = context.getString(R.string.common_min_extra_short)
            val formattedMinutes =
                (if (remainingMinutes < 10) "0" else "") + remainingMinutes.toString() + minutesText
            return "$hours$hoursText $formattedMinutes"
        }

        if (hours > 0 && remainingMinutes.toInt() == 0) {
            return "$hours" + context.getString(R.string.common_hours_short)
        }

        // Reached when hours is zero, so only minutes are shown; LONG and the default case put a
        // space before the suffix, SHORT does not.
        val minutesSuffix: String = when (displayState) {
            AboutScreenState.LONG ->  " ${context.getString(R.string.common_min)}"
            AboutScreenState.SHORT -> context.getString(R.string.common_min_extra_short)
            else -> " ${context.getString(R.string.common_min_short)}"
        }
        return "$remainingMinutes$minutesSuffix"
    }
}
