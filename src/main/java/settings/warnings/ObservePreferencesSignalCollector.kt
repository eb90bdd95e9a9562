package settings.warnings

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the VRI warning preference flow and stores each emitted value
 * in the ViewModel's `vriState` flow.
 */
class ObservePreferencesSignalCollector(
    private val viewModel: WarningsSettingsViewModel
) {

    /**
     * Suspends for as long as the flow keeps emitting and returns only if the flow completes.
     */
    suspend fun collect() {
        val flow = viewModel.proFeatureProvider.vriWarningEnabled(viewModel.application)
        flow.collect(SignalEmitter(viewModel))
    }

    class SignalEmitter(
        private val viewModel: WarningsSettingsViewModel
    ) : FlowCollector<Boolean> {

        override suspend fun emit(value: Boolean) {
            // Each value replaces the whole state.
            viewModel.vriState.value = WarningsSettingsViewModel.VRIWarningUIState(value)
        }
    }

}
