/*
 * For kind 0, the function returns Unit; for any other kind, it casts row to ReportEntry and
 * reports whether its priority equals NO_GPS or BAD_GPS.
 */
package app.composables2

import app.reportentry.ReportEntry
import app.gps2.GpsWarningLevel

internal class GpsStatusFilter(private val kind: Int) : Function1<Any?, Any> {
    override fun invoke(row: Any?): Any =
        when (kind) {
            0 -> Unit
            else -> {
                val entry = row as ReportEntry
                entry.priority == GpsWarningLevel.NO_GPS.priority || entry.priority == GpsWarningLevel.BAD_GPS.priority
            }
        }
}
