/*
 * Acts as a lifecycle callback for the display settings screen: on create it logs a screen-view
 * event, and on resume it writes fresh values into the view model's two flows.
 */
package app.settings.display

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.analytics2.AnalyticsLogger
import nl.talririx.models.enums.NightModeTypes

class DisplaysLifecycleObserver(private val viewModel: DisplaysViewModel): (LifecycleOwner, Lifecycle.Event) -> Unit {
    override fun invoke(owner: LifecycleOwner, event: Lifecycle.Event) {
        val app = viewModel.app
        when (event) {
            Lifecycle.Event.ON_CREATE -> AnalyticsLogger.logEventSimple(
                app,
                "settings_display_screen"
            )

            // Reading again on resume lets values changed while the screen was paused reach
            // uiState through the combined flows.
            Lifecycle.Event.ON_RESUME -> {
                viewModel.nightModeState.value = NightModeTypes.getCurrentNightmodeType(app)
                viewModel.proState.value = viewModel.proStatusProvider.allows(app)
            }


            else -> {}
        }
    }
}
