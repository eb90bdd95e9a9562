/*
 * Starts toggleVmsEnabledCoroutine with the given boolean in the warnings view model's scope, so
 * the work is cancelled when that view model is cleared.
 */
package app.settings.navigation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import settings.warnings.toggleVmsEnabledCoroutine
import settings.warnings.WarningsSettingsViewModel

internal class ViewModelLaunchHandler(private val receiver: WarningsSettingsViewModel) :
    Function1<Boolean, Unit> {
    override operator fun invoke(p1: Boolean) {
        val scope = receiver.viewModelScope
        val coroutine = toggleVmsEnabledCoroutine(receiver, p1)
        // invoke returns as soon as the coroutine is launched, and the toggle finishes later.
        scope.launch(block = coroutine)
    }
}
