/*
 * Adapts the signal view model's report rating to a two-argument callback.
 */
package app.topcontent

import nl.talririx.content.presentation.top_content.signal.SignalViewModel
import nl.talririx.fmcore.data.model.reports.BaseReport

internal class ReportCallback(private val signalViewModel: SignalViewModel) : (BaseReport, Boolean) -> Unit {
  override fun invoke(
    report: BaseReport,
    target: Boolean,
  ) {
    // The flag passes through unchanged.
    signalViewModel.rateReport(report, target)
  }
}
