/*
 * Pairs a report with its alert status, keyed by the report alone.
 */
package nl.talririx.fmcore.models.eventbuses

import nl.talririx.fmcore.data.model.reports.BaseReport

data class AlertedReport(val report: BaseReport, val status: AlertStatus) {

    val isActive: Boolean get() = status == AlertStatus.ACTIVE

    // equality considers only the report, not the status
    override fun equals(other: Any?): Boolean {

        return if (other is AlertedReport) {
            other.report == this.report
        } else false
    }

    /**
     * Matches equals, so hash sets keep one entry per report regardless of status.
     */
    override fun hashCode(): Int {
        return report.hashCode()
    }
}
