/*
 * A single parameterless callback type that covers several unrelated actions, where kind decides
 * how target is cast and used.
 */
package app.profile

import androidx.compose.runtime.MutableState
import app.settings.navigation.NavItem
import app.ui.popups.ProExpiredDialog
import tasks.TaskHolder

/**
 * Runs one of several actions on [target], chosen by [kind].
 */
class SwitchAction(
    private val target: Any,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // target must have the type that kind expects, or invoke throws ClassCastException. For
        // kind 3, task must be non-null. Kind 0 sets a boolean state to true, as the crop screen
        // uses it.
        when (kind) {
            0 -> (target as MutableState<Boolean>).value = true
            1 -> (target as ProExpiredDialog).activity.requestedOrientation = android.content.pm.ActivityInfo.SCREEN_ORIENTATION_USER
            2 -> (target as (NavItem) -> Unit).invoke(NavItem.Alerts.AchievementsAlert.INSTANCE)
            3 -> (target as TaskHolder).task!!.cancel()
            else -> (target as () -> Unit).invoke()
        }
    }
}
