/*
 * Starts the VRI enable toggle as a coroutine in the view model's scope.
 */
package app.settings.navigation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import settings.warnings.toggleVriEnabledCoroutine
import settings.warnings.WarningsSettingsViewModel

internal class ViewModelToggleAction(private val receiver: WarningsSettingsViewModel) : (Boolean) -> Unit {
    constructor(arity: Int, receiver: WarningsSettingsViewModel, owner: Class<*>, name: String, signature: String, flags: Int) : this(receiver)
    /**
     * launch returns at once, so invoke does not wait for the toggle; the job is cancelled if the
     * view model is cleared.
     */
    override fun invoke(p1: Boolean) { receiver.viewModelScope.launch(block = toggleVriEnabledCoroutine(receiver, p1)) }
}
