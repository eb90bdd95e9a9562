/*
 * Builds a signal from the notification's report and stores it as the view model's current signal.
 */
package app.content.signal

import nl.talririx.content.presentation.top_content.signal.SignalViewModel
import nl.talririx.fmcore.models.eventbuses.NotificationEvent

class NotificationLiveDataContinuation(
    private val viewModel: SignalViewModel,
    private val notificationEvent: NotificationEvent
) {
    suspend operator fun invoke() {
        // A null build result is stored too, which clears any earlier signal.
        viewModel.currentSignal.setValue(viewModel.buildSignalOrNull(notificationEvent.report))
    }
}
