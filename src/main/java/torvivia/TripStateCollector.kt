package torvivia

import kotlinx.coroutines.flow.Flow
import nl.talririx.features.talvera.main.TalveRaViewModel

class TripStateCollector(private val viewModel: TalveRaViewModel) {

    suspend fun collect() {
        @Suppress("UNCHECKED_CAST")
        val changes = viewModel.talveRaFlow as Flow<Pair<Boolean, String>>
        changes.collect(StatusFlowCollector(viewModel))
    }

}
