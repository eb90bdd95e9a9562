/*
 * Chooses one of four one-argument functions by kind and keeps no state. One branch approves every
 * pan offset, one ignores a dialog argument, one tests a report entry for the data-warning
 * priority, and one maps a fuel station to its id.
 */
package androidx.compose.foundation.gestures

import androidx.compose.ui.geometry.Offset
import fuel.model.FuelStation
import kotlin.jvm.functions.Function1
import galsafen.GalsaFenViewModel
import app.reportentry.ReportEntry
import app.gps2.GpsWarningLevel

class g2_2(
    @JvmField val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? = when (kind) {
        // Transformable's default pan check: every pan offset may be handled.
        0 -> { p1 as Offset; true }
        1 -> ignoreDialogArgument(p1 as GalsaFenViewModel.DialogArgument)
        // This is true only when the entry's priority equals the data-warning level's priority;
        // any other level, higher or lower, gives false.
        2 -> hasDataWarning(p1 as ReportEntry)
        else -> stationId(p1 as FuelStation)
    }

    // kind = 1
    private fun ignoreDialogArgument(argument: GalsaFenViewModel.DialogArgument): Unit { }

    // kind = 2
    private fun hasDataWarning(entry: ReportEntry): Boolean =
        entry.priority == GpsWarningLevel.DATA_WARNING.priority

    // kind = 3
    private fun stationId(s: FuelStation) = s.id
}
