package app.core.coroutines

import android.content.Context
import data.routes.fm.TalririxRoute as PlannedRoute
import rge.tech.usuarios.R
import java.util.concurrent.TimeUnit

/**
 * Rounds any started minute up, e.g. 3661 s becomes 62 min and shows as "1 h 2 min".
 */
fun formatRemainingTime(context: Context, route: PlannedRoute): String {
    val seconds = route.remainingSeconds
    val remainder = seconds % 60
    val wholeMinutes = (seconds - remainder) / 60

    // A started minute counts as a whole minute
    val totalMillis = TimeUnit.MINUTES.toMillis(if (remainder > 0) wholeMinutes + 1 else wholeMinutes)
    val totalMinutes = TimeUnit.MILLISECONDS.toMinutes(totalMillis)
    val hours = TimeUnit.MINUTES.toHours(totalMinutes)

    if (hours > 0) {
        val minutes = totalMinutes - TimeUnit.HOURS.toMinutes(hours)
        if (minutes > 0) {
            return "$hours ${context.getString(R.string.common_hours_short)} $minutes ${context.getString(R.string.common_min_short)}"
        }
        // Whole hours drop the minute part and use the long hour word.
        return "$hours ${context.getString(R.string.common_hours)}"
    }

    // More than one minute uses the plural word; zero and one fall through.
    if (totalMinutes > 1) {
        return "${if (totalMinutes >= 1) totalMinutes else 1} ${context.getString(R.string.common_min)}"
    }

    // Zero seconds is also shown as 1 with the single-minute word.
    return "${if (totalMinutes >= 1) totalMinutes else 1} ${context.getString(R.string.common_one_min)}"
}
