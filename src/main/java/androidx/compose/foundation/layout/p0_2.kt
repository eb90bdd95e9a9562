/*
 * A one-argument callback with one captured value, chosen by index. It forwards to
 * FlowColumnOverflow or a location DAO query, mirrors focus into state, or reacts to a map report
 * opening or closing. The last branch pauses map follow mode while a report is shown and restores
 * it afterwards. Then it launches a pin update.
 */
package androidx.compose.foundation.layout

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.sqlite.SQLiteConnection
import kotlinx.coroutines.Dispatchers
import nl.talririx.fmx.models.data.report.Report
import nl.talririx.parking.data.database.location.location.LocationDao_Impl
import map.MapFragment
import map.MapReportPinCoroutine
import app.core.coroutines.AppScope

class p0_2(captured: Any?, index: Int) : Function1<Any?, Any?> {

    @JvmField
    val a: Int = index

    @JvmField
    val b: Any? = captured

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (a) {
            0 -> FlowColumnOverflow.Companion.e(b as Function3<*, *, *, *>, p1 as FlowLayoutOverflowState)
            1 -> LocationDao_Impl.selectOnConnection(b as String, p1 as SQLiteConnection)
            2 -> {
                val focusedState = b as MutableState<Boolean>
                val focusState = p1 as FocusState
                // Copies only isFocused, so the state tracks focus gained and lost, not other
                // focus details.
                focusedState.value = focusState.isFocused
                Unit
            }
            else -> {
                val mapFragment = b as MapFragment
                val report = p1 as Report?
                if (report == null) {
                    // Report closed: restore follow mode if it was on when the report opened
                    if (mapFragment.wasFollowing) {
                        mapFragment.mapController.startFollowing()
                    }
                } else {
                    // Follow mode is remembered before it is stopped. A value that is not true
                    // counts as off, so closing the report later restarts following only if the
                    // value was true here.
                    mapFragment.wasFollowing = mapFragment.activityViewModel.followModeEnabled.value == true
                    mapFragment.mapController.stopFollowing()
                }
                // The pin coroutine is launched on the main dispatcher for both opening and
                // closing, and it receives the null report on close.
                val pinUpdate = MapReportPinCoroutine(mapFragment, report, null)
                AppScope.launch(Dispatchers.Main, pinUpdate)
                Unit
            }
        }
    }
}
