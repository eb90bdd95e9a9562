/*
 * Holds two event buses for user reports, each created on first access: one carries a Boolean, the
 * other a report type with a timestamp.
 */
package nl.talririx.models.eventbuses

import app.eventbus.EventBus
import nl.talririx.fmcore.models.enums.ReportType

object ReportedBus {

    val busUserReported: EventBus<Boolean> by lazy { EventBus<Boolean>("busUserReported", 0) }

    val busUserReportedEvent: EventBus<UserReportedEvent> by lazy { EventBus<UserReportedEvent>("busUserReportedEvent", 1) }

    class UserReportedEvent(val timestamp: Long, val type: ReportType)
}
