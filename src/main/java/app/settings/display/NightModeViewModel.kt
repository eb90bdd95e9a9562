/*
 * Keeps the user's night mode choice: a private flow is exposed read-only, setNightMode updates
 * it, writes the matching preferences and logs analytics, and onLifecycleEvent reloads it on
 * resume.
 */
package app.settings.display

import androidx.lifecycle.Lifecycle
import android.app.Application
import androidx.lifecycle.ViewModel
import app.analytics2.AnalyticsLogger
import app.progress.PrefKeys
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import nl.talririx.fmcore.data.model.StringParam
import nl.talririx.models.enums.NightModeTypes

@HiltViewModel
class NightModeViewModel @Inject constructor(
    val app: Application,
) : ViewModel() {
    /**
     * Seeded at construction from the app's current night mode type.
     */
    private val nightModeState = MutableStateFlow(
        NightModeTypes.getCurrentNightmodeType(app)
    )
    val nightModeFlow: StateFlow<NightModeTypes> = nightModeState.asStateFlow()

    /**
     * The flow is updated before the preferences are written, so observers see the new mode at
     * once.
     */
    fun setNightMode(nightModeTypes: NightModeTypes) {
        nightModeState.value = nightModeTypes
        when (nightModeTypes) {
            NightModeTypes.AUTOMATIC -> {
                PrefKeys.automaticNightmode.set(app, true)
            }

            // The force flag is written only for the manual modes, so AUTOMATIC leaves its last
            // value in place.
            NightModeTypes.DARK_THEME -> {
                PrefKeys.automaticNightmode.set(app, false)
                PrefKeys.nightmodeForceActive.set(app, true)
            }

            NightModeTypes.LIGHT_THEME -> {
                PrefKeys.automaticNightmode.set(app, false)
                PrefKeys.nightmodeForceActive.set(app, false)
            }
        }

        // Always logged, with the value "true" only for AUTOMATIC, so choosing DARK_THEME sends
        // "false".
        AnalyticsLogger.logEventWithParams(
            app,
            "settings_night_mode_action_toggle_night_mode_auto",
            StringParam("value", (nightModeTypes == NightModeTypes.AUTOMATIC).toString()),
        )
        // Logged only for manual modes. The value is "true" for DARK_THEME and "false" for
        // LIGHT_THEME.
        if (nightModeTypes != NightModeTypes.AUTOMATIC) {
            AnalyticsLogger.logEventWithParams(
                app,
                "settings_night_mode_action_toggle_night_mode_enabled",
                StringParam("value", (nightModeTypes == NightModeTypes.DARK_THEME).toString()),
            )
        }
    }
    /** On every resume the choice is read again, since night mode can also change outside this screen. */
    fun onLifecycleEvent(event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) nightModeState.value = NightModeTypes.getCurrentNightmodeType(app)
    }
}
