/*
 * Reads the warnings-enabled status from the view model's pro-feature provider once.
 */
package settings.warnings

import kotlinx.coroutines.flow.first

class UpdateUiStateCollector(
    private val viewModel: WarningsSettingsViewModel,
) {
    suspend operator fun invoke(): Boolean {
        val isProFlow = viewModel.proFeatureProvider.isWarningsEnabled(application = viewModel.application)
        // first suspends until one value arrives, then stops collecting.
        return isProFlow.first()
    }
}
