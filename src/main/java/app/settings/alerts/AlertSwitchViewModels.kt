package app.settings.alerts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.settings2.PreferencesStore
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/** The warnings alert switch: its stored value (on until set), which onWarningsAlertChanged saves. */
@HiltViewModel
class SettingsWarningsAlertViewModel @Inject constructor(val repository: PreferencesStore) : ViewModel() {
    val state: StateFlow<Boolean> = repository.warningsAlert.flow().stateIn(viewModelScope, SharingStarted.Eagerly, true)
}

/** The navigation notification switch: its stored value (on until set), which onNavigationNotificationChanged saves. */
@HiltViewModel
class SettingsNavigationAlertViewModel @Inject constructor(val repository: PreferencesStore) : ViewModel() {
    val state: StateFlow<Boolean> = repository.navigationNotification.flow().stateIn(viewModelScope, SharingStarted.Eagerly, true)
}
