/*
 * Adapts a SignalViewModel into a two-argument callable that passes each report and its Boolean
 * rating to rateReport.
 */
package content.presentation

import nl.talririx.content.presentation.top_content.signal.SignalViewModel
import nl.talririx.fmcore.data.model.reports.BaseReport

class SignalReportHandler(
    @JvmField val viewModel: SignalViewModel
) : (BaseReport, Boolean) -> Unit {
    override fun invoke(report: BaseReport, rating: Boolean) {
        viewModel.rateReport(report, rating)
    }
}
