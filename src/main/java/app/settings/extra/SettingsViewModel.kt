/*
 * Builds the extra settings rows from stored preferences and publishes them together with a
 * one-shot event in a single state flow. Each row carries the value read at build time and a
 * toggle callback: switch rows mostly write their preference, while rows without a switch only set
 * an event for the screen. resetEvent puts back IdleEvent once an event has been handled. The list
 * is built at creation, again after the development environment toggle, and when the map style
 * sheet closes.
 */
package app.settings.extra

import android.app.Application
import androidx.lifecycle.ViewModel
import app.config.ConfigLaunchTask
import app.preferences.ext.AppPreferences
import app.progress.PrefKeys
import app.settings2.PreferencesStore
import app.settings5.PreferenceKeys
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import rge.tech.usuarios.R

/**
 * Settings ViewModel (SettingsViewModel).
 * Holds the list of extra settings options and the current settings event.
 */
class SettingsViewModel @Inject constructor(
    @JvmField val application: Application,
    corePreferencesRepository: AppPreferences,
    preferencesStore: PreferencesStore,
) : ViewModel() {

    /**
     * The event and the options share one state so that copy can change one while keeping the
     * other; userAccountDialogResource is never set in this class and stays null.
     */
    data class ExtraSettingsUIState(
        val event: SettingsEvent,
        val extraOptions: MutableList<ExtraOption>,
        val userAccountDialogResource: Int? = null,
    )

    /**
     * enabled is the value read when the list was built and does not change when the callback
     * runs; hasSwitch is false for the rows whose callbacks only set an event.
     */
    data class ExtraOption(
        val titleResource: Int,
        val enabled: Boolean,
        val toggleCallback: ((Boolean) -> Unit),
        val hasSwitch: Boolean,
    )

    sealed class SettingsEvent {
        object IdleEvent : SettingsEvent()
        object ToggleEvent : SettingsEvent()
        object ErrorEvent : SettingsEvent()
        object LoadedEvent : SettingsEvent()
        object ResetEvent : SettingsEvent()
    }

    /**
     * Starts idle with an empty list; init fills the list right away.
     */
    private val _uiState = MutableStateFlow(ExtraSettingsUIState(SettingsEvent.IdleEvent, mutableListOf()))

    val uiStateFlow = _uiState.asStateFlow()

    /**
     * Builds the list of all extra settings options and publishes it in the UI state.
     */
    fun buildSettingsOptions() {
        // When this preference is on, the smart traffic lights row is left out of the list.
        val isTagoEnabled = PreferenceKeys.citsVriEnabled.getBoolean(application)
        val extraOptions = mutableListOf<ExtraOption>()

        // Map style has no switch: any tap sets LoadedEvent, and the passed value is ignored.
        extraOptions.add(
            ExtraOption(
                R.string.setting_map_style,
                false,
                { isEnabled ->
                    _uiState.value = _uiState.value.copy(event = SettingsEvent.LoadedEvent)
                },
                false
            )
        )

        val fmDotEnabled = PreferenceKeys.extraFmDotEnabled.getBoolean(application)
        extraOptions.add(
            ExtraOption(
                R.string.fm_dot,
                fmDotEnabled,
                { isEnabled ->
                    PreferenceKeys.extraFmDotEnabled.putBoolean(application, isEnabled)
                },
                true
            )
        )

        val timeToGreenEnabled = PreferenceKeys.timeToGreenExtraEnabled.getBoolean(application)
        extraOptions.add(
            ExtraOption(
                R.string.time_to_green,
                timeToGreenEnabled,
                {
                },
                true
            )
        )

        val appUrlDevModeEnabled = PreferenceKeys.appUrlDevMode.getBoolean(application)
        extraOptions.add(
            ExtraOption(
                R.string.app_development_environment,
                appUrlDevModeEnabled,
                { isEnabled: Boolean ->
                    PreferenceKeys.appUrlDevMode.putBoolean(application, isEnabled)
                    ConfigLaunchTask.FACTORY.getInstance(application).downloadConfig(true)
                    _uiState.value = _uiState.value.copy(event = SettingsEvent.ResetEvent)
                    // The rebuild copies the current state, so the ResetEvent set just before
                    // stays while every row value is read again.
                    buildSettingsOptions() // rebuild list to reflect new state
                },
                true
            )
        )
        // Custom route provider also has no switch; a tap only sets ToggleEvent.
        extraOptions.add(
            ExtraOption(
                R.string.custom_route_provider,
                false,
                { isEnabled: Boolean ->
                    _uiState.value = _uiState.value.copy(event = SettingsEvent.ToggleEvent)
                },
                false
            )
        )
        if (!isTagoEnabled) {
            val extraSmartTrafficLights =
                PreferenceKeys.extraSmartTrafficLights.getBoolean(application)
            extraOptions.add(
                ExtraOption(
                    R.string.settings_smart_traffic_lights,
                    extraSmartTrafficLights,
                    { app.talvera.onboarding.OdometerOrSettingsCallback(this, 1).invoke(it)
                    },
                    true
                )
            )
        }
        val showLogView = PrefKeys.logview.getBoolean(application)
        extraOptions.add(
            ExtraOption(
                R.string.logview,
                showLogView,
                { isEnabled ->
                    PrefKeys.logview.putBoolean(application, isEnabled)
                },
                true
            )
        )
        // copy keeps the current event, so a rebuild never clears a pending event.
        _uiState.value = _uiState.value.copy(
            extraOptions = extraOptions
        )
    }

    /** The map style sheet closed: the options are read again. */
    fun onMapStyleSheetDismissed() = buildSettingsOptions()

    fun resetEvent() {
        // The options list is kept; only the event goes back to idle.
        _uiState.value = _uiState.value.copy(event = SettingsEvent.IdleEvent)
    }

    /**
     * Placed below _uiState so the flow exists before the first build, since Kotlin runs
     * initializers in declaration order.
     */
    init {
        buildSettingsOptions()
    }
}
