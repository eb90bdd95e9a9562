/*
 * Bundles five unrelated callbacks behind one function type, chosen by kind: forwarding a loading
 * flag, handling a road-closure validation event on the Default dispatcher, opening a time picker
 * after a date is chosen, recording a measured layout size, and setting an accessibility label.
 * Captured value and argument are cast per kind, so a wrong pairing throws ClassCastException.
 */
package app.parking.ui

import android.app.TimePickerDialog
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.IntSize
import gartedex.ValidateRoadClosuresTask
import app.core.coroutines.launchInScope
import nl.talririx.fmcore.models.eventbuses.RoadClosureValidationBus
import org.joda.time.DateTime
import rge.tech.usuarios.R
import app.galvivio.ManualTripDialog
import kotlinx.coroutines.Dispatchers

class UiCallback(
    val captured: Any?,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            val vm = captured as ParkingBottomSheetViewModel
            vm.setLoading(arg as Boolean)
            Unit
        }
        1 -> {
            val handler = captured as ValidateRoadClosuresTask
            val event = arg as RoadClosureValidationBus.Event
            launchInScope(Dispatchers.Default) { handler.onEvent(event) }
            Unit
        }
        2 -> {
            val dlg = captured as ManualTripDialog
            val selected = arg as Long
            // Subtracting the hour of day keeps the selected date and minutes but moves the hour
            // back to midnight, for example 14:30 on the chosen day becomes 00:30.
            val time = DateTime.now().withMillis(selected)
            dlg.loggingViewModel.endDateTime = time.minusHours(time.getHourOfDay())
            val listener = dlg.loggingViewModel.routeErrorListener
            val now = DateTime()
            // The picker opens at the current wall-clock time in 24-hour mode, and the chosen time
            // is delivered to the view model's listener.
            TimePickerDialog(
                dlg.context,
                R.style.Theme_Default_Dialog_TimePicker,
                listener,
                now.getHourOfDay(),
                now.getMinuteOfHour(),
                true,
            ).show()
        }
        3 -> {
            val sizeState = captured as MutableState<IntSize>
            val coords = arg as LayoutCoordinates
            sizeState.value = coords.size
            Unit
        }
        else -> {
            val label = captured as String
            val node = arg as SemanticsPropertyReceiver
            node.contentDescription = "text composable$label"
            Unit
        }
    }
}
