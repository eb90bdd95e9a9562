package settings.warnings

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects a preference flow and copies each emitted value into the
 * `soundWhenTooFast` field of the ViewModel's `speedCheckState`.
 */
class ObservePreferencesAlertCollector(
    private val viewModel: WarningsSettingsViewModel
) {

    /**
     * Suspends until the flow completes or the calling coroutine is cancelled.
     */
    suspend fun collect() {
        val flow = viewModel.proFeatureProvider.soundWhenTooFastEnabled(viewModel.application)
        flow.collect(AlertEmitter(viewModel))
    }

    class AlertEmitter(
        private val viewModel: WarningsSettingsViewModel
    ) : FlowCollector<Boolean> {

        override suspend fun emit(value: Boolean) {
            // copy leaves showSoundAtEnd and the other fields untouched, so this collector and the
            // flag collector can share one state.
            viewModel.speedCheckState.value = viewModel.speedCheckState.value.copy(
                soundWhenTooFast = value
            )
        }
    }

}
