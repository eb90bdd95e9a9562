package settings.warnings

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects a preference flow and copies each emitted value into the
 * `showSoundAtEnd` field of the ViewModel's `speedCheckState`.
 */
class ObservePreferencesFlagCollector(
    private val viewModel: WarningsSettingsViewModel
) {

    /**
     * Suspends until the flow completes or the calling coroutine is cancelled.
     */
    suspend fun collect() {
        val flow = viewModel.proFeatureProvider.showSoundAtEndEnabled(viewModel.application)
        flow.collect(FlagEmitter(viewModel))
    }

    class FlagEmitter(
        private val viewModel: WarningsSettingsViewModel
    ) : FlowCollector<Boolean> {

        override suspend fun emit(value: Boolean) {
            // copy keeps soundWhenTooFast and the other fields, which other collectors write into
            // the same state.
            viewModel.speedCheckState.value = viewModel.speedCheckState.value.copy(
                showSoundAtEnd = value
            )
        }
    }

}
