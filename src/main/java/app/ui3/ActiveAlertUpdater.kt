/*
 * Keeps an alert view in step with the first active entry of each posted collection of alerted
 * reports.
 */
package app.ui3

import nl.talririx.fmcore.models.eventbuses.AlertedReport
import nl.talririx.views.ActiveAlertView

class ActiveAlertUpdater(private val alertView:ActiveAlertView): (Collection<AlertedReport>) -> Unit {
    override fun invoke(alertedReports: Collection<AlertedReport>) {
        val latestReport = alertedReports.firstOrNull { it.isActive }?.report
        // The view is rebound only when that report changes; with no active entry, null is
        // assigned and bound.
        if (alertView.report != latestReport) {
            alertView.report = latestReport
            alertView.bindReport(latestReport)
        }
    }
}
