/*
 * A callback whose mode picks the job. Mode 0 updates a night-mode checkbox's text color from a
 * Boolean. Any other mode pushes a DataWarning into the view model of a HUD activity. Both
 * branches return Unit.
 */
package nightmode.text

import android.view.KeyEvent
import app.fuel2.DataWarning
import nl.talririx.features.hud.views.activities.HUDActivity
import nl.talririx.views.nightmode.NightmodeCheckBox
import app.gps2.GpsWarningLevel

class NightmodeCheckBoxHudHandler(
    val callback: KeyEvent.Callback,
    val mode: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (mode) {
        0 -> {
            val box = callback as NightmodeCheckBox
            val booleanValue = value as Boolean
            box.updateTextColor(booleanValue)
            Unit
        }
        else -> {
            val activity = callback as HUDActivity
            val dataWarning = value as DataWarning
            val vm = activity.viewModel
            // Acts only when the warning changes, so repeated equal values neither re-show nor
            // re-remove the data warning.
            if (vm.warningState != dataWarning) {
                vm.warningState = dataWarning
                when (dataWarning) {
                    DataWarning.WARNING, DataWarning.WARNING_LONG -> {
                        vm.showWarningType(GpsWarningLevel.DATA_WARNING)
                    }
                    else -> {
                        val level = GpsWarningLevel.DATA_WARNING
                        val warnings = vm.warnings
                        // Entries are matched on priority and text rather than identity, so every
                        // copy of the data-warning level is dropped before the list is written
                        // back through setWarnings.
                        warnings.removeAll { it.priority == level.priority && it.text == level.text }
                        vm.setWarnings(warnings)
                    }
                }
            }
            Unit
        }
    }
}
