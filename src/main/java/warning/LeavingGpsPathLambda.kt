/*
 * Handles leaving a report's GPS path: logs the event, emits a LeavingPath event, then removes the
 * report from reportList, undoing what InsideGpsPathLambda added.
 */
package warning

import app.flow2.removeFromFlow
import app.log2.AppLog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import nl.talririx.fmcore.data.model.reports.BaseReport
import org.slf4j.Logger

suspend fun LeavingGpsPathLambda(report: BaseReport) {

    val message = "${WarningManager.logPrefix} Leaving GPS path: $report"
    val logger: Logger? = AppLog.getLogger()
    logger?.info(message)
    try {
        FirebaseCrashlytics.getInstance().log(message)
    } catch (e: IllegalStateException) {
        AppLog.error("Exception logging to firebase crashlytics", e)
    }

    // The event is emitted while the report is still in reportList; removal follows.
    WarningManager.warningEvents.emit(WarningEvent.ReportEvent.LeavingPath(report))
    removeFromFlow(WarningManager.reportList, report)
}
