/*
 * Saves the navigation-notification switch value in the view model's coroutine scope, so the
 * caller returns at once.
 */
package app.settings.alerts

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun SettingsNavigationAlertViewModel.onNavigationNotificationChanged(it: Boolean) {
    viewModelScope.launch {
        repository.navigationNotification.save(it)
    }
}
