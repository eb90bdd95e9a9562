package torvivia

import kotlinx.coroutines.flow.collectLatest
import nl.talririx.features.talvera.main.TalveRaMainViewModel

class ActiveStateCollector(private val viewModel: TalveRaMainViewModel) {

    suspend fun collect() {
        viewModel.loggingEnabledState.collectLatest {
            viewModel.warningStatus.value = viewModel.getWarningStatus()
        }
    }

}
