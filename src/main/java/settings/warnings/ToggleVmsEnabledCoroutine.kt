/*
 * Builds a coroutine block that saves the VMS flag and then replaces the VMS UI state, keeping
 * laneClosedIsEnabled unchanged.
 */
package settings.warnings

import kotlinx.coroutines.CoroutineScope

fun toggleVmsEnabledCoroutine(viewModel: WarningsSettingsViewModel, active: Boolean): suspend CoroutineScope.() -> Unit = {
    viewModel.settingsRepository.vmsEnabled.save(active)
    viewModel.vmsState.value = WarningsSettingsViewModel.VMSWarningUIState(
        vmsEnabled = active,
        laneClosedIsEnabled = viewModel.vmsState.value.laneClosedIsEnabled
    )
}
