package app.about

import android.app.Application
import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.preference.PreferenceManager
import app.settings5.PreferenceKeys
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * AboutViewModel2 handles the state management for the About screen.
 * It reads the privacy data logging and test manager settings and monitors
 * SharedPreferences for changes of the privacy data logging setting.
 * It provides UI state through a StateFlow.
 *
 * @param application The Application context is needed to access SharedPreferences
 */
class AboutViewModel2 @Inject constructor(
    private val application: Application
) : ViewModel(), SharedPreferences.OnSharedPreferenceChangeListener {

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
}
