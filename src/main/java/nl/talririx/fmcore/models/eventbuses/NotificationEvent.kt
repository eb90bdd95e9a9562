/*
 * Event pairing a report with its notification type and a count of events.
 */
package nl.talririx.fmcore.models.eventbuses

import nl.talririx.fmcore.data.model.reports.BaseReport

data class NotificationEvent(
    val report: BaseReport,
    val notificationType: NotificationType,
    val totalEvents: Int,
)
