package extensions

import nl.talririx.fmcore.data.model.reports.AvgSpeedCheck
import java.util.Calendar

/** Values the signal card shows for a report. */
object ReportValues {

    /**
     * The speed limit of an average-speed check at this moment: its daytime limit from 6:00 to
     * 19:00, its night limit otherwise (each falls back to the other when unset), 0 when neither
     * is known.
     */
    fun speedLimit(report: AvgSpeedCheck): Int {
        val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        val limit = if (hour in 6 until 19) report.maxSpeedDay ?: report.maxSpeedNight else report.maxSpeedNight ?: report.maxSpeedDay
        return limit ?: 0
    }
}
