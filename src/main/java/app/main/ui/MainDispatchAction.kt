/*
 * Runs one of three single-argument actions selected by kind, casting the target and argument to
 * the types each needs. It returns Unit, except for the last action, which returns a pixel offset.
 */
package app.main.ui

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import consent.PermissionState
import kotlinx.coroutines.launch
import nl.talririx.fmx.activities.main.MainActivity
import app.settings.extra.SettingsAdvancedViewModel

class MainDispatchAction(private val target: Any, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0 takes a PermissionState; a status message is shown only for an answered
                // request, with the flag telling accepted from denied.
                when (p1 as PermissionState) {
                    PermissionState.NONE -> {

                    }
                    PermissionState.ACCEPTED -> {
                        (target as MainActivity).showRouteStatusMessage(true)
                    }
                    PermissionState.DENIED -> {
                        (target as MainActivity).showRouteStatusMessage(false)
                    }
                }
            }

            1 -> {
                val owner = target as SettingsAdvancedViewModel
                val enabled = p1 as Boolean

                // The save is launched on the view model's scope, so invoke returns before the
                // value is written.
                owner.viewModelScope.launch {
                    owner.settingsSource.confirmExit.save(enabled)
                }

            }

            else -> {
                // Returns minus 40 dp in pixels for this density; at density 2.5, for example, 40
                // dp rounds to 100 px, giving -100.
                return -with(target as Density) { 40.dp.roundToPx() }
            }
        }
        return Unit
    }
}
