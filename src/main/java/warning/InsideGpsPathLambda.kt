/*
 * Handles a report whose GPS path the user is inside: logs the event, drops the report's active
 * warning with a Remove event, then adds the report to the tracked report list.
 */
package warning

import android.content.Context
import app.flow2.addToFlow
import app.log2.AppLog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import nl.talririx.fmcore.data.model.reports.BaseReport
import org.slf4j.Logger

suspend fun InsideGpsPathLambda(context: Context, report: BaseReport) {
    val message = "${WarningManager.logPrefix} Inside GPS path: $report"
    val logger: Logger? = AppLog.getLogger()
    logger?.info(message)
    try {
        // Crashlytics throws IllegalStateException when Firebase is not initialised; catching it
        // keeps logging from aborting the warning update below.
        FirebaseCrashlytics.getInstance().log(message)
    } catch (e: IllegalStateException) {
        AppLog.error("Exception logging to firebase crashlytics", e)
    }

    // The warning is removed before the report joins reportList, so collectors see the Remove
    // event first.
    WarningManager.removeReportWarning(context, report, WarningEvent.ReportEvent.Remove(report))
    addToFlow(WarningManager.reportList, report)
}
