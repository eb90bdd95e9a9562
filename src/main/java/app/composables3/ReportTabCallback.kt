/*
 * Wraps the view model so a chosen alert tab can be passed as a plain function.
 */
package app.composables3

import app.reports.ui.AlertType
import app.reports.ui.ReportsListViewModel

internal class ReportTabCallback(
  private val presenter: ReportsListViewModel,
) : (AlertType) -> Unit {
  override fun invoke(p1: AlertType) {
    presenter.setReportTabType(p1)
  }
}
