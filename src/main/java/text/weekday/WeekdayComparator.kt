/*
 * Orders strings that start with a US English weekday abbreviation from Monday to Sunday and
 * breaks ties on the text after the first space. Strings whose start does not parse sort after
 * those that do, and two unparseable strings compare as plain text.
 */
package text.weekday

import java.text.ParseException
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Custom [Comparator] for sorting the weekdays
 */
class WeekdayComparator : Comparator<String> {

    override fun compare(s1: String, s2: String): Int {
        try {
            val sdf = SimpleDateFormat("EEE", Locale.US)
            // Parsing with a ParsePosition reads only the leading abbreviation, so "Mon 08:00"
            // parses. On failure it returns null instead of throwing.
            val d1 = sdf.parse(s1, ParsePosition(0))
            val d2 = sdf.parse(s2, ParsePosition(0))

            if (d1 == null || d2 == null) {
                return if (d1 == null && d2 == null) s1.compareTo(s2) else if (d1 == null) 1 else -1
            }

            return if (d1 == d2) {
                // Same weekday: compare the text after the first space
                val substr1 = s1.substring(s1.indexOf(" ") + 1)
                val substr2 = s2.substring(s2.indexOf(" ") + 1)
                substr1.compareTo(substr2)
            } else {
                val startCal = Calendar.getInstance()
                val endCal = Calendar.getInstance()
                startCal.time = d1
                endCal.time = d2
                var dayOne = startCal.get(Calendar.DAY_OF_WEEK)
                var dayTwo = endCal.get(Calendar.DAY_OF_WEEK)
                // Calendar numbers Sunday 1 and Monday 2. Remapping Sunday to 8 gives Sun vs Mon 8
                // - 2 = 6, which places Sunday last.
                if (dayOne == Calendar.SUNDAY) {
                    dayOne = 8 // so it's after the regular weekdays
                }
                if (dayTwo == Calendar.SUNDAY) {
                    dayTwo = 8
                }

                dayOne - dayTwo
            }
        } catch (e: ParseException) {
            return -1
        }

    }
}
