package app.about

import android.app.Application
import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.preference.PreferenceManager
import app.settings5.PreferenceKeys
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * AboutHomeViewModel handles the state management for the About screen.
 * It reads the privacy data logging and test manager settings and monitors
 * SharedPreferences for changes of the privacy data logging setting.
 * It provides UI state through a StateFlow.
 *
 * @param application The Application context is needed to access SharedPreferences
 */
class AboutHomeViewModel @Inject constructor(
    private val application: Application
) : ViewModel(), SharedPreferences.OnSharedPreferenceChangeListener, AboutHomeState {

    private val _uiState = MutableStateFlow(AboutState())
    val uiState = _uiState

    init {
        // Registered before the initial read, so a change made between the two still reaches the
        // state.
        PreferenceManager.getDefaultSharedPreferences(application.applicationContext)
            .registerOnSharedPreferenceChangeListener(this)

        // The listener fires only on later changes, so current values are read once here;
        // testManager is never refreshed afterwards.
        _uiState.value = _uiState.value.copy(
            isGdpr = PreferenceKeys.logPrivacyData.getBoolean(application),
            isTestManager = PreferenceKeys.testManager.getBoolean(application)
        )

    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // Only the privacy logging key updates the state; a null key never matches and is ignored.
        if (key == PreferenceKeys.logPrivacyData.key) {
            // A null SharedPreferences gives false.
            _uiState.value = _uiState.value.copy(
                isGdpr = sharedPreferences?.getBoolean(PreferenceKeys.logPrivacyData.key, false)
                    ?: false
            )
        }
    }

    override val stateFlow: StateFlow<AboutState> get() = uiState

    override fun setTestManager(enabled: Boolean) {
        PreferenceKeys.testManager.putBoolean(application, enabled)
        _uiState.value = _uiState.value.copy(isTestManager = enabled)
    }

    // The preference listener above carries the new value into the state.
    override fun setGdpr(enabled: Boolean) {
        PreferenceKeys.logPrivacyData.putBoolean(application, enabled)
    }

    override fun showDeveloperOptions() {
        _uiState.value = _uiState.value.copy(developerOptionsIsVisible = true)
    }

    override fun onCleared() {
        PreferenceManager.getDefaultSharedPreferences(application.applicationContext)
            .unregisterOnSharedPreferenceChangeListener(this)
        super.onCleared()
    }
}
