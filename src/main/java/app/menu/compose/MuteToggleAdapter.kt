/*
 * Adapts a Boolean callback into a coroutine launched in the view model's scope, running
 * WarnOnTooFastCollector with null, the view model and the received value.
 */
package app.menu.compose

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import settings.warnings.WarnOnTooFastCollector
import settings.warnings.WarningsSettingsViewModel

class MuteToggleAdapter(
    private val viewModel: WarningsSettingsViewModel,
) : Function1<Boolean, Unit> {

    override fun invoke(it: Boolean) {
        viewModel.viewModelScope.launch(block = WarnOnTooFastCollector(null, viewModel, it))
    }
}
