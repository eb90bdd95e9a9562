/*
 * Bundles unrelated one-argument callbacks selected by `kind`. Kind 0 returns WorkSpecDao_Impl.T
 * for a string and a connection. Kind 1 reports a layout size, kind 2 publishes a signal model,
 * and kind 3 retheming a night-mode toolbar. Kind 4 updates the HUD's current and last reports.
 * The fallback is a Boolean filter over BLE scan results. Only kind 0 and the fallback return
 * something other than Unit.
 */
package androidx.work.impl.model

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.unit.IntSize
import androidx.sqlite.SQLiteConnection
import app.navigation2.ActivityEvents
import nl.talririx.content.presentation.top_content.signal.SignalViewModel
import nl.talririx.features.hud.views.activities.HUDActivity
import nl.talririx.fmcore.models.eventbuses.AlertedReport
import nl.talririx.managers.ble.BleDeviceType
import nl.talririx.views.nightmode.NightmodeCenterToolbar

class MixedCallbackAction(val target: Any?, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> return WorkSpecDao_Impl.T(target as String, p1 as SQLiteConnection)
            1 -> {
                // Example: a node sized 100x50 at root y 30.7 reports IntSize(100, 80). The y
                // offset is truncated by toInt before it is added.
                val onSizeChanged = target as Function1<IntSize, Unit>
                val coordinates = p1 as LayoutCoordinates
                // Height is extended by the vertical offset of the node in the root.
                onSizeChanged.invoke(
                    IntSize(
                        coordinates.size.width,
                        coordinates.size.height + coordinates.positionInRoot().y.toInt()
                    )
                )
                return Unit
            }
            2 -> {
                val events = target as ActivityEvents
                val signal = p1 as SignalViewModel.SignalModel
                events.signalState.value = signal
                return Unit
            }
            3 -> {
                val toolbar = target as NightmodeCenterToolbar
                val darkmode = p1 as Boolean
                toolbar.updateTheme(darkmode)
                return Unit
            }
            4 -> {
                val activity = target as HUDActivity
                val newReports = p1 as Collection<AlertedReport>
                val viewModel = activity.viewModel
                // find takes the first active report. If none is active, clearReport receives
                // null.
                val activeReport = newReports.find {
                    it.isActive
                }
                viewModel.clearReport(activeReport?.report)

                val viewModel2 = activity.viewModel
                // getOrNull(1) picks the second active report. With fewer than two active reports,
                // lastReport is posted null. postValue delivers the value asynchronously to
                // observers on the main thread.
                val activeReports = newReports.filter { it.isActive }
                viewModel2.lastReport.postValue(activeReports.getOrNull(1)?.report)
                return Unit
            }
            else -> {
                // An empty type list means no type filter. The signal check is strict, so a value
                // of exactly -85 is rejected. The result is the Boolean itself, not Unit.
                val types = target as List<BleDeviceType>
                val scan = p1 as p7.e_2
                // Accepts an "FM DOT" scan above -85 when that device type is wanted.
                return scan.e.d() == "FM DOT" && scan.b_4 > -85 &&
                        (types.isEmpty() ||
                                types.contains(BleDeviceType.FM_DOT))
            }
        }
    }
}
