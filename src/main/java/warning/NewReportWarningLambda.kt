/*
 * Decides how a newly arriving report becomes a warning. Reports of a disabled type are logged and
 * dropped. Otherwise, if the cached location heads along the report's GPS path, a background job
 * suppresses the report for five seconds and then removes its warning. In every enabled case the
 * report replaces any earlier report of the same reportType in the reports flow, and a New event
 * is emitted.
 */
package warning

import android.content.Context
import android.location.Location
import app.config2.LocationCache
import app.core.coroutines.ReportUtils
import app.flow2.addToFlow
import app.flow2.removeFromFlow
import app.location3.GeoUtils
import app.log2.AppLog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import nl.talririx.fmcore.data.model.reports.BaseReport
import nl.talririx.fmcore.data.model.reports.Incident
import org.slf4j.Logger

suspend fun NewReportWarningLambda(context: Context, report: BaseReport) {
    if (!WarningManager.isWarningEnabled(report)) {
        // An Incident is logged by its incidentType; any other report falls back to its
        // reportType.
        val incidentType: Enum<*> = (report as? Incident)?.incidentType ?: report.reportType
        val message = "${WarningManager.logPrefix} New warning, but it is not enabled for report type: $incidentType"
        val logger: Logger? = AppLog.getLogger()
        logger?.info(message)
        try {
            FirebaseCrashlytics.getInstance().log(message)
        } catch (e: IllegalStateException) {
            AppLog.error("Exception logging to firebase crashlytics", e)
        }
        return
    }

    // With no cached location the inside-path check is skipped, and the report is shown as a
    // normal warning.
    val currentLocation: Location? = LocationCache.lastLocation

    currentLocation?.let {
        val isInside = GeoUtils.isHeadingAlongPolyline(
            location = currentLocation,
            polyline = ReportUtils.getGpsPath2(report)
        )

        if (isInside) {
            val message = "${WarningManager.logPrefix} New warning shown when user is inside gps path"
            val logger: Logger? = AppLog.getLogger()
            logger?.info(message)
            try {
                FirebaseCrashlytics.getInstance().log(message)
            } catch (e: IllegalStateException) {
                AppLog.error("Exception logging to firebase crashlytics", e)
            }
            // Suppress the report for five seconds, then remove its warning
            WarningManager.scope.launch {
                // The launched job does not block this function, so the report is still added and
                // its New event emitted; about five seconds later the Remove event follows.
                WarningManager.suppressedReports.add(report)
                delay(5.seconds)
                WarningManager.suppressedReports.remove(report)
                WarningManager.removeReportWarning(
                    context,
                    report,
                    WarningEvent.ReportEvent.Remove(report)
                )
            }
        }
    }

    // Each report in the current snapshot with the same reportType is removed first; for example,
    // two older speed-camera reports are both dropped before the new one is added.
    WarningManager.reports.value.filter { it.reportType == report.reportType }.forEach {
        removeFromFlow(WarningManager.reports, it)

    }
    addToFlow(WarningManager.reports, report)
    // The event is emitted after the reports flow is updated, so collectors reacting to New
    // already find the report there.
    WarningManager.warningEvents.emit(WarningEvent.ReportEvent.New(report))
}
