/*
 * Chooses what a two-argument callback does from kind. Kind 0 treats target as a
 * WarningsSettingsViewModel, stores whether the slow-moving vehicle warning sound is on, then
 * refreshes the model. Any other kind treats target as a MapViewSettingsViewModel and reacts to
 * lifecycle events. Both arguments are cast without checks, so arguments of the wrong type throw
 * ClassCastException.
 */
package app.settings

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import app.analytics2.AnalyticsLogger
import app.settings5.PreferenceKeys
import nl.talririx.fmcore.models.enums.AlertSignalTypes
import settings.MapViewSettingsViewModel
import settings.warnings.WarningsSettingsViewModel

/**
 * Two-argument callback whose behaviour is selected by [kind].
 */
class LifecycleEventLambda(val target: ViewModel, val kind: Int) : (Any?, Any?) -> Any? {

    override fun invoke(obj: Any?, obj2: Any?): Any? {
        val target = this.target
        return when (kind) {
            0 -> {
                val viewModel = target as WarningsSettingsViewModel
                obj as Boolean
                val signalType = obj2 as AlertSignalTypes
                // Every signal type except SILENT counts as sound enabled, so SILENT stores false
                // and any other value stores true.
                val soundEnabled = signalType != AlertSignalTypes.SILENT
                PreferenceKeys.slowMovingVehicleWarningSoundEnabled.set(viewModel.application, soundEnabled)
                // The refresh comes after the preference write, so the model picks up the value
                // just stored.
                viewModel.refreshState()
                Unit
            }
            else -> {
                val viewModel = target as MapViewSettingsViewModel
                val application = viewModel.application
                obj as LifecycleOwner
                val event = obj2 as Lifecycle.Event
                when (event) {
                    // ON_CREATE logs the screen event once each time the owner is created, not on
                    // every return to the screen.
                    Lifecycle.Event.ON_CREATE -> AnalyticsLogger.logEventSimple(application, "settings_mapview_screen")
                    Lifecycle.Event.ON_RESUME -> {
                        // Reload the stored settings every time the screen becomes visible
                        viewModel.refresh()
                    }
                    else -> {}
                }
                Unit
            }
        }
    }
}
