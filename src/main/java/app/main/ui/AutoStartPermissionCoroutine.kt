/*
 * Waits half a second, then switches the activity's auto-start controller to its SHOW mode.
 */
package app.main.ui

import kotlinx.coroutines.delay
import nl.talririx.fmx.activities.main.MainActivity
import app.bottomsheet.AutoStartController

internal suspend fun autoStartPermissionCoroutine(activity: MainActivity) {
    delay(500)
    activity.autoStartController.update(AutoStartController.Mode.SHOW)
}
