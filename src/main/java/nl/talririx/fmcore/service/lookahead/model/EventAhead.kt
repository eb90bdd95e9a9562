/*
 * Models look-ahead list entries: a report paired with its metadata, or the distance left to a
 * route's destination, both raw and formatted.
 */
package nl.talririx.fmcore.service.lookahead.model

import nl.talririx.fmcore.data.model.reports.BaseReport

sealed class EventAhead {
    data class Report(
        val report: BaseReport,
        val metadata: ReportAheadMetadata,
    ) : EventAhead()

    data class RouteDestination(
        val distanceToEnd: Int,
        val formattedDistanceToEnd: String,
    ) : EventAhead() {
        val contentDescription = "route end"
    }

    companion object {
        /**
         * Drops every non-report entry and keeps the remaining reports in their original order.
         */
        fun List<EventAhead>.asReports() = mapNotNull { (it as? Report) }
    }
}
