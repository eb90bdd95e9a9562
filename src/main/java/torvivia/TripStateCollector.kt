package torvivia

import nl.talririx.features.talvera.main.TalveRaMainViewModel

class TripStateCollector(private val viewModel: TalveRaMainViewModel) {

    suspend fun collect() {
        viewModel.talveRaFlow.collect(StatusFlowCollector(viewModel))
    }

}
