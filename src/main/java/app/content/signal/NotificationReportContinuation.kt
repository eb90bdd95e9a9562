/*
 * Runs a timed sequence for one notification. It records the report as current and refreshes
 * signal models if the report changed. It then runs one pending job, swaps it for another after
 * two seconds, and clears the report after three more seconds. The view model's single pending-job
 * slot is shared, so each swap cancels the previous job first.
 */
package app.content.signal

import androidx.lifecycle.viewModelScope
import app.core.coroutines.launchInScope
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import nl.talririx.content.presentation.top_content.signal.SignalViewModel
import nl.talririx.fmcore.models.eventbuses.NotificationEvent

@Suppress("MagicNumber")
class NotificationReportContinuation(
    private val viewModel: SignalViewModel,
    private val notificationEvent: NotificationEvent
) {
    suspend operator fun invoke() {
        val report = notificationEvent.report

        // Equality check avoids a refresh when the same report arrives again.
        if (!(viewModel.currentRatedReport == report)) {
            viewModel.currentRatedReport = report
            // The refresh runs in its own coroutine and is not awaited, so the timed sequence
            // continues at once.
            viewModel.viewModelScope.launch {
                viewModel.invalidateActiveSignalModels()
            }
        }

        viewModel.pendingJob?.cancel()
        viewModel.pendingJob = launchInScope(Dispatchers.Main, BottomShadowUpdateScope(viewModel))
        viewModel.pendingJob?.start()

        // After two seconds, replace the pending job
        delay(2.seconds)
        viewModel.pendingJob?.cancel()

        viewModel.pendingJob = launchInScope(Dispatchers.Main, DefaultScaffoldComposables(viewModel))
        viewModel.pendingJob?.start()

        // After three more seconds, clear the report again if one is still set
        delay(3.seconds)
        // Clears whatever report is current by then, even one recorded by a later invocation.
        if (viewModel.currentRatedReport != null) {
            viewModel.currentRatedReport = null
            viewModel.viewModelScope.launch {
                viewModel.invalidateActiveSignalModels()
            }
        }
    }
}
