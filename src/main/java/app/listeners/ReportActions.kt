/*
 * Default implementations that route report-warning actions to the shared WarningManager.instance,
 * so an implementing class gets this behaviour without overriding anything. Some actions replace
 * the manager's tracked job, some launch work on the manager's scope and return at once, and
 * others remove a warning with a specific WarningEvent.
 */
package app.listeners

import android.content.Context
import app.log2.AppLog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.launch
import nl.talririx.fmcore.data.model.reports.AvgSpeedCheck
import nl.talririx.fmcore.data.model.reports.BaseReport
import nl.talririx.fmcore.data.model.reports.TrafficJam
import warning.InsideGpsPathLambda
import warning.LeavingGpsPathLambda
import warning.NewReportWarningLambda
import warning.WarningEvent
import warning.WarningManager

interface ReportActions {
    /**
     * Looks first in reportsFlow's current value, then in reportListFlow's; returns null only if
     * neither list holds an AvgSpeedCheck.
     */
    fun getAvgSpeedCheck(context: Context): AvgSpeedCheck? {
        return WarningManager.instance.reportsFlow.value.filterIsInstance<AvgSpeedCheck>()
            .firstOrNull()
            ?: WarningManager.instance.reportListFlow.value.filterIsInstance<AvgSpeedCheck>()
                .firstOrNull()
    }

    fun updateReport(context: Context, report: BaseReport) {
        // Cancelling before assigning stops the job being replaced instead of leaving it running
        // unreferenced; scheduleReport follows the same pattern.
        WarningManager.instance.job?.cancel()
        val instance =
            WarningManager.instance

        instance.job = instance.onUserStoppedSpeeding(report)
    }

    fun scheduleReport(context: Context, report: BaseReport) {
        WarningManager.instance.job?.cancel()
        val instance =
            WarningManager.instance

        instance.job = instance.onUserStartedSpeeding(report)
    }

    fun queueReport(context: Context, report: BaseReport) {
        // The lock only covers launching; the NewReportWarningLambda work runs later on the
        // manager's scope, outside the lock.
        synchronized(WarningManager.instance) {
            val instance =
                WarningManager.instance

            instance.scope.launch { NewReportWarningLambda(context, report) }
        }
    }

    fun onFullscreenWarningPassed(context: Context, report: BaseReport) {
        val msg =
            "${WarningManager.instance.logPrefix} Passed fullscreen warning: $report"
        AppLog.getDefaultLogger()?.info(msg)
        // A Crashlytics failure raised as IllegalStateException is logged and does not prevent the
        // warning from being removed below.
        try {
            FirebaseCrashlytics.getInstance().log(msg)
        } catch (e: IllegalStateException) {
            AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
        }

        WarningManager.instance.removeReportWarning(
            context,
            report,
            WarningEvent.ReportEvent.Passed(report)
        )
    }

    fun removeReport(context: Context, report: BaseReport?) {
        val instance =
            WarningManager.instance

        // A null report is ignored; this calls WarningManager's own updateReport, not the
        // interface method of the same name.
        report?.let { instance.updateReport(context, it) }
    }

    fun replaceWithTrafficJam(context: Context, report: BaseReport, trafficJam: TrafficJam) {
        val instance =
            WarningManager.instance

        // The two launches are independent coroutines, so the leaving work for the old report and
        // the entering work for the traffic jam have no guaranteed order.
        instance.scope.launch { LeavingGpsPathLambda(report) }
        val instance2 =
            WarningManager.instance

        instance2.scope.launch { InsideGpsPathLambda(context, trafficJam) }
    }

    fun showTrafficJam(context: Context, report: BaseReport) {
        val instance =
            WarningManager.instance

        instance.scope.launch { InsideGpsPathLambda(context, report) }
    }

    fun dismissReport(context: Context, report: BaseReport) {
        val instance =
            WarningManager.instance

        instance.scope.launch { LeavingGpsPathLambda(report) }
    }

    fun showReportDialog(context: Context, baseReport: BaseReport) {
        // Uses the Remove event, whereas onFullscreenWarningPassed uses Passed for the same
        // removal call.
        WarningManager.instance.removeReportWarning(
            context,
            baseReport,
            WarningEvent.ReportEvent.Remove(baseReport)
        )
    }
}
