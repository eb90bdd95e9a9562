/*
 * Date helpers for display and day comparison: formatting with an optional replacement text for
 * today, same-day checks by year and day of year, and truncation to midnight, all using the
 * default locale and time zone.
 */
@file:JvmName("DateUtilKt")
package app.core.coroutines

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

fun Date.formatDate(
    pattern: String = "EEEE dd MMMM yyyy",
    showTodayText: Boolean = false,
    todayText: String = ""
): String {
    val dateFormat: DateFormat = SimpleDateFormat(pattern, Locale.getDefault())
    val date = dateFormat.format(this)
    // Today is formatted with the same pattern, so the match is only as fine as the pattern: with
    // "yyyy" alone, any date in the current year counts as today.
    val today = dateFormat.format(Date())

    return if (showTodayText && date == today) todayText else date
}

fun isSameDay(a: Date, other: Date?): Boolean {
    if (other == null) return false
    val calendar1 = Calendar.getInstance().apply { time = a }
    val calendar2 = Calendar.getInstance().apply { time = other }

    return calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR) &&
            calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR)
}

fun Date.startOfDay(): Date {
    val cal = Calendar.getInstance()
    cal.time = this
    cal[Calendar.HOUR_OF_DAY] = 0
    cal[Calendar.MINUTE] = 0
    cal[Calendar.SECOND] = 0
    cal[Calendar.MILLISECOND] = 0
    return cal.time
}
