/*
 * Builds a coroutine block that saves the average-speed flag through the repository.
 */
package settings.warnings

import kotlinx.coroutines.CoroutineScope

fun toggleAvgSpeedCoroutine(viewModel: WarningsSettingsViewModel, active: Boolean): suspend CoroutineScope.() -> Unit = {
    viewModel.settingsRepository.avgSpeedEnabled.save(active)
}
