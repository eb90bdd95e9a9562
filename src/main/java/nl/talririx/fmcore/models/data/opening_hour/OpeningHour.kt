/*
 * Holds one day's opening hours; total defaults to the whole-hour gap and wraps past midnight, so
 * open 22:00 and close 02:30 give 2 - 22 + 24 = 4 hours.
 */
package nl.talririx.fmcore.models.data.opening_hour

import kotlinx.serialization.Serializable
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import rge.tech.usuarios.R

// total defaults to the whole hours between the opening and closing hour
@Serializable
data class OpeningHour(val day: Int, val open: String, val close: String, val total: Duration = (close.replace(":", "").toInt() / 100 - open.replace(":", "").toInt() / 100).let { if (it < 0) it + 24 else it }.toDuration(DurationUnit.HOURS))

/**
 * Days 1 to 7 map to Monday through Sunday string resources; any other day gives null.
 */
fun OpeningHour.dayName() = when (day) {
		in 1..7 -> {
			mapOf(
				1 to R.string.monday, 2 to R.string.tuesday, 3 to R.string.wednesday, 4 to R.string.thursday, 5 to R.string.friday, 6 to R.string.saturday, 7 to R.string.sunday
			)[day]
		}
		else    -> null
	}

/**
 * The list counts as always open once its summed hours reach 168, which is seven days of 24 hours.
 */
fun List<OpeningHour>.isAlwaysOpen(): Boolean = sumOf {
		it.total.inWholeHours
	} >= 168

fun OpeningHour.openingTimeString() = "$open - $close"
