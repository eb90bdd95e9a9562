package androidx.compose.runtime

import app.feature.payment.ActivationViewModel
import app.topnotification.TopNotificationManager
import nl.talririx.models.eventbuses.ReportedBus

class o0_2(
    private val captured: Any,
    // Selects which of the merged lambda bodies runs.
    private val classId: Int
) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        when (classId) {
            0 -> throw UnsupportedOperationException() // the library's own lambda (the library runs its own); never built here
            1 -> {
                val viewModel = captured as ActivationViewModel
                val loading = p0 as Boolean
                // The flag is copied as-is, with no check against the current value.
                viewModel.smsSentState.value = loading
            }
            else -> {
                val manager = captured as TopNotificationManager
                val event = p0 as ReportedBus.UserReportedEvent
                val reportedFlow = manager.reportedReportFlow
                // Events are compared by timestamp alone, so a new event with the same timestamp
                // is dropped.
                val previous = reportedFlow.value
                // Only publish when the event differs from the one already shown.
                if (previous == null || previous.timestamp != event.timestamp) {
                    reportedFlow.value = event
                }

            }
        }

        return Unit
    }
}
