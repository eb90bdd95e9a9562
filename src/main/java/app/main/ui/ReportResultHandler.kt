/*
 * Hands a report result to the dashboard view model. A non-null report deactivates the current
 * state, while null reopens the reports list if a saved bundle exists.
 */
package app.main.ui

import android.content.Intent
import nl.talririx.fmx.activities.main.MainActivity
import nl.talririx.fmx.models.data.report.Report
import nl.talririx.menu.presentation.reportslist.ReportsListActivity

internal class ReportResultHandler(
    private val receiver: MainActivity
) : Function1<Report?, Unit> {
    override fun invoke(report: Report?) {
        val dashboardViewModel = receiver.getGalsaFenViewModel()
        dashboardViewModel.setReport(report)
        if (report != null) receiver.currentState().setActive(false)
        if (report == null && receiver.reportListBundle != null) {
            val intent = Intent(receiver, ReportsListActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            intent.putExtra("reportListBundle", receiver.reportListBundle)
            receiver.startActivityIfNeeded(intent, 0)
            // Clearing the bundle after launching keeps a later null result from reopening the
            // list.
            receiver.reportListBundle = null
        }
    }
}
