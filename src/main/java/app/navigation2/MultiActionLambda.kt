/*
 * A single function object that runs one of three behaviours chosen by kind. Kind 0 stores a list
 * in the traffic lights of an ActivityEvents target. Kind 1 shows or hides the HUD menu dialog on
 * a HUDActivity. Any other kind compares the content keys of two NavEntry values. Target and value
 * are cast to the types the kind expects, so a mismatch throws a ClassCastException.
 */
package app.navigation2

import androidx.navigation3.runtime.NavEntry
import app.report.dialog.HudMenuBottomSheetDialog
import nl.talririx.features.hud.views.activities.HUDActivity

// kind selects which of the callbacks this instance runs
internal class MultiActionLambda(
    private val target: Any?,
    private val kind: Int
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val trafficLights = value as List<Nothing>
                target as ActivityEvents
                target.trafficLights.value = trafficLights
            }
            1 -> {
                target as HUDActivity
                val activity = target
                if (value as Boolean) {
                    // Show dialog
                    val dialog = HudMenuBottomSheetDialog(
                        activity,
                        { activity.viewModel.finishedVisible.postValue(false) },
                        { activity.finish() },
                        { activity.viewModel.actionEvent.postValue(null) }
                    )
                    // Any dialog already showing is dismissed before the reference is replaced, so
                    // at most one dialog stays tracked.
                    activity.activeDialog?.dismiss()
                    activity.activeDialog = dialog
                    dialog.show()
                } else {
                    // Hide dialog
                    activity.activeDialog?.dismiss()
                    activity.activeDialog = null
                }
            }
            else -> return (value as NavEntry<*>).contentKey == (target as NavEntry<*>).contentKey
        }
        // Kinds 0 and 1 return Unit, and only the comparison branch returns a Boolean.
        return Unit
    }
}
