/*
 * Adapts a Boolean callback so that each call launches handleUserScrolling in the view model's
 * coroutine scope.
 */
package settings

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class BooleanLaunchAdapter(private val receiver: SettingsViewModel) : (Boolean) -> Unit {

    override fun invoke(booleanValue: Boolean) {
        receiver.viewModelScope.launch { receiver.handleUserScrolling() }
    }
}
