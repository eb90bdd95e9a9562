package torvivia

import kotlinx.coroutines.flow.collectLatest
import nl.talririx.features.talvera.main.TalveRaViewModel

class ActiveStateCollector(private val viewModel: TalveRaViewModel) {

    suspend fun collect() {
        viewModel.loggingEnabledState.collectLatest {
            viewModel.warningStatus.value = viewModel.getWarningStatus()
        }
    }

}
