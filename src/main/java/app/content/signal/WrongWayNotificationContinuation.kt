/*
 * Shows the view model's loading state for ten seconds when the notification's report flags a
 * wrong-way driver, and otherwise does nothing.
 */
package app.content.signal

import kotlin.time.Duration.Companion.seconds
import nl.talririx.content.presentation.top_content.signal.SignalViewModel
import nl.talririx.fmcore.models.eventbuses.NotificationEvent

class WrongWayNotificationContinuation(
    private val viewModel: SignalViewModel,
    private val notificationEvent: NotificationEvent
) {
    suspend operator fun invoke() {
        if (notificationEvent.report.isWrongWayDriver) {
            viewModel.showLoadingFor(10.seconds)
        }
    }
}
