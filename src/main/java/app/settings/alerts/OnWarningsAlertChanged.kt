/*
 * Saves the warnings-alert switch value in the view model's coroutine scope, so the caller returns
 * at once.
 */
package app.settings.alerts

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun SettingsWarningsAlertViewModel.onWarningsAlertChanged(it: Boolean) {
    viewModelScope.launch {
        repository.warningsAlert.save(it)
    }
}
