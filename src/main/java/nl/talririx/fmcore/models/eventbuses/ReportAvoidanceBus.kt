/*
 * Mutable wrapper carrying a single report through an avoidance event.
 */
package nl.talririx.fmcore.models.eventbuses

import nl.talririx.fmcore.data.model.reports.BaseReport

data class ReportAvoidanceBus(var report: BaseReport)
