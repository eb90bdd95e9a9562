package app.composables2

import reports.ReportEntry
import app.gps2.GpsWarningLevel

internal class GpsStatusFilter(private val kind: Int) : Function1<Any?, Any> {
    override fun invoke(row: Any?): Any =
        when (kind) {
            // Kind 0 ignores the row.
            0 -> Unit
            else -> {
                // Throws for a null or non-ReportEntry row.
                val entry = row as ReportEntry
                entry.gpsPriority == GpsWarningLevel.NO_GPS.priority || entry.gpsPriority == GpsWarningLevel.BAD_GPS.priority
            }
        }
}
