/*
 * Shows a thank-you confirmation after a rating and then returns to the details screen. It puts a
 * RateModel holding the thanks message and the rating into uiState, waits two seconds, and then
 * sets the screen state to DETAILS.
 */
package galsafen

import app.util3.getThanksMessage
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import nl.talririx.content.presentation.top_content.signal.SignalViewModel
import nl.talririx.fmcore.data.model.reports.BaseReport
import galsafen.GalsaFenViewModel.ReportScreenState
import galsafen.GalsaFenViewModel.ReportUiState

class RateReportCoroutine(
    private val viewModel: GalsaFenViewModel,
    private val report: BaseReport,
    private val rating: Boolean?
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        val app = viewModel.application
        val message = getThanksMessage(app, report)
        val rateModel = SignalViewModel.RateModel(true, report, message, rating)
        // The current screen state is read before the write, so the new ReportUiState keeps it and
        // only the rate model changes.
        val state = viewModel.uiState.value.state
        viewModel.uiState.value = ReportUiState(rateModel, state)
        // If the scope is cancelled during this wait, the switch back to DETAILS never happens.
        delay(2.seconds)
        viewModel.setScreenState(ReportScreenState.DETAILS)
    }
}
