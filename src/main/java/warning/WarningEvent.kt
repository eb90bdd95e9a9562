/*
 * Sealed warning events: Idle carries no report, and each of the five report events exposes its
 * report through the shared abstract property, so a when over them can be exhaustive.
 */
package warning

import nl.talririx.fmcore.data.model.reports.BaseReport

sealed class WarningEvent {
    object Idle : WarningEvent()

    sealed class ReportEvent : WarningEvent() {
        abstract val report: BaseReport

        data class New(override val report: BaseReport) : ReportEvent()
        data class Passed(override val report: BaseReport) : ReportEvent()
        data class LeavingPath(override val report: BaseReport) : ReportEvent()
        data class Update(override val report: BaseReport) : ReportEvent()
        data class Remove(override val report: BaseReport) : ReportEvent()
    }
}
