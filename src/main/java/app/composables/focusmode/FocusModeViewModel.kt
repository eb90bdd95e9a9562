package app.composables.focusmode

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.avatar.badge.AppComponent
import app.core.coroutines.getLocalizedContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import nl.talririx.models.enums.FocusModeAutoStartOptions
import rge.tech.usuarios.R
import app.settings5.PreferenceKeys
import javax.inject.Inject

/**
 * ViewModel holding the state of the Focus Mode settings screen.
 */
class FocusModeViewModel @Inject constructor(
    @JvmField val application: Application,
    appComponent: AppComponent,
) : ViewModel() {

    /**
     * Both flags are read from the stored preferences once, at construction. After that, the UI
     * changes only when new values are written to these flows.
     */
    @JvmField val isFocusModeEnabledFlow = MutableStateFlow(PreferenceKeys.hudActivated.getBoolean(application))
    @JvmField val isAutoStartEnabledFlow = MutableStateFlow(PreferenceKeys.hudAutostart.getBoolean(application))
    /**
     * The text is built once, from the preferences at construction. uiState shows a new
     * description only when descriptionFlow is assigned.
     */
    val descriptionFlow = MutableStateFlow(setupInitialDescription())
    val allAutoStartOptionsFlow = MutableStateFlow(FocusModeAutoStartOptions.values().toList())
    /**
     * Its defaults are what stateIn shows before combine first emits, so Focus Mode starts out
     * enabled with an empty option list.
     */
    private val _initialUiState = MutableStateFlow(FocusModeUIState())

    /**
     * A [StateFlow] representing the UI state for Focus Mode.
     */
    val uiState = combine(
        isFocusModeEnabledFlow,
        isAutoStartEnabledFlow,
        descriptionFlow,
        allAutoStartOptionsFlow,
        _initialUiState,
    ) { isFocusModeEnabled, isAutoStartEnabled, initialDescription, allAutoStartOptions, currentUiState ->

        currentUiState.copy(
            isFocusModeEnabled = isFocusModeEnabled,
            isAutoStartEnabled = isAutoStartEnabled,
            description = initialDescription,
            allFocusModeAutoStartItems = allAutoStartOptions,
            allEnabledFocusModeAutoStartOptions = allAutoStartOptions
                .filter { it.pref.getBoolean(application) },
        )

    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5_000),
        _initialUiState.value,
    )


    /**
     * Builds the description text that describes how Focus Mode autostart works based on user settings.
     */
    private fun setupInitialDescription(): String {

        // When autostart is off there is no description, whatever options are stored as enabled.
        val isInitialAutostartEnabled = PreferenceKeys.hudAutostart.getBoolean(application)

        if (isInitialAutostartEnabled.not()) {
            return ""
        }

        // The filter keeps enum declaration order, so the bullet list follows the same order.
        val enabledAutoStartOptions = FocusModeAutoStartOptions.values()
            .filter { autoStartOption ->
                autoStartOption.pref.getBoolean(application)
            }
        
        // With one option, that option's own sentence is used, with the Focus Mode name as its
        // format argument. With two or more, a header is followed by one line per option, e.g.
        // header + "\n· A" + "\n· B".
        return when (enabledAutoStartOptions.size) {
            1 -> {
                application.getLocalizedContext().getString(
                    enabledAutoStartOptions[0].descRes,
                    application.getLocalizedContext().getString(R.string.focus_mode),
                )
            }

            // Autostart is on but no option is enabled. The empty text hides the description block
            // on screen.
            0 -> ""
            else -> {
                val options = buildString {
                    append(
                        application.getLocalizedContext().getString(
                            R.string.focus_mode_autostart_desc_header,
                            application.getLocalizedContext()
                                .getString(R.string.focus_mode),
                        ),
                    )
                    enabledAutoStartOptions.forEach { option ->
                        append("\n")
                        append("· ")
                        append(application.getLocalizedContext().getString(option.titleRes))
                    }
                }
                // This return exits the function directly, not just the when branch.
                return options
            }
        }
    }

    /**
     * Stores the autostart options picked in the list ([selectedTitles] are their title ids): each
     * option's preference is on exactly when it is picked; the description follows.
     */
    fun onAutoStartOptionsChanged(selectedTitles: List<Int>) {
        FocusModeAutoStartOptions.values().forEach { option ->
            option.pref.putBoolean(application, option.titleRes in selectedTitles)
        }
        descriptionFlow.value = setupInitialDescription()
    }

    /** Reads the stored settings again, e.g. when the screen comes back after they changed elsewhere. */
    fun checkFocusModeState() {
        isFocusModeEnabledFlow.value = PreferenceKeys.hudActivated.getBoolean(application)
        isAutoStartEnabledFlow.value = PreferenceKeys.hudAutostart.getBoolean(application)
        descriptionFlow.value = setupInitialDescription()
    }

    /**
     * Data class representing the UI state of the Focus Mode feature.
     *
     * @param isFocusModeEnabled Whether Focus Mode is currently enabled in the app.
     * @param isAutoStartEnabled Whether Focus Mode should automatically start based on user-defined conditions.
     * @param description A description text explaining how Focus Mode autostart works.
     * @param allFocusModeAutoStartItems A list of all available autostart options for Focus Mode.
     * @param allEnabledFocusModeAutoStartOptions A list of all currently enabled autostart options.
     *
     */
    data class FocusModeUIState(
        val isFocusModeEnabled: Boolean = true,
        val isAutoStartEnabled: Boolean = false,
        val description: String = "",
        val allFocusModeAutoStartItems: List<FocusModeAutoStartOptions> = emptyList(),
        val allEnabledFocusModeAutoStartOptions: List<FocusModeAutoStartOptions> = emptyList(),
    )
}
