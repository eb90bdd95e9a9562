package app.settings.extra

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Toggle callback that ignores the new value and launches [AdvancedSettingsToggleCoroutine]
 * in the scope of [viewModel].
 */
fun launchOnToggle(viewModel: AdvancedSettingsViewModel): (Boolean) -> Unit = {
    viewModel.viewModelScope.launch(block = AdvancedSettingsToggleCoroutine(viewModel))
}

/** Wraps [action] as a one-argument callback that ignores its argument. */
fun <T : Any, R> ignoringArgument(action: () -> R): (T) -> R = { action() }
