/*
 * Builds a coroutine block that saves the VRI flag, then publishes it as the VRI UI state.
 */
package settings.warnings

import kotlinx.coroutines.CoroutineScope

fun toggleVriEnabledCoroutine(viewModel: WarningsSettingsViewModel, active: Boolean): suspend CoroutineScope.() -> Unit = {
    viewModel.settingsRepository.vriEnabled.save(active)
    viewModel.vriState.value = WarningsSettingsViewModel.VRIWarningUIState(active)
}
