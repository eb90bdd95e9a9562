/*
 * Feeds the pro status flow from the view model's pro feature provider into vmsState, so the view
 * model state follows each emission.
 */
package settings.warnings

import kotlinx.coroutines.flow.FlowCollector

class ObservePreferencesCoroutine(private val viewModel: WarningsSettingsViewModel) {

    suspend fun observePreferences() {
        // collect suspends until the flow completes or the calling coroutine is cancelled, so this
        // call occupies its coroutine while observing.
        viewModel.proFeatureProvider.observeIsPro(viewModel.application).collect(PreferenceCollector(viewModel))
    }

    class PreferenceCollector(private val viewModel: WarningsSettingsViewModel) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            // Only the pro flag changes; the other flag keeps its current value.
            val isEnabled = viewModel.vmsState.value.isEnabled
            viewModel.vmsState.value = WarningsSettingsViewModel.VmsState(value, isEnabled)
        }
    }
}
