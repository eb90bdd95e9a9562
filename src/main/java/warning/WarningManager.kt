/*
 * Singleton background service that holds the active reports in a state flow, tracks which report
 * is shown as the full-screen warning, and sends warning and speeding events through shared flows.
 * updateReport and removeReportWarning change the report set on the coroutine scope and then
 * adjust the shown warning: they update it in place or, when its report is removed, promote the
 * highest-priority remaining report. onStart installs a fresh main-thread scope and resets all
 * state. onStop resets and cancels the scope.
 */
package warning

import android.content.Context
import app.flow2.addToFlow
import app.flow2.removeFromFlow
import app.log2.AppLog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.task.BaseBackgroundService
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import nl.talririx.fmcore.data.model.reports.BaseReport

object WarningManager: BaseBackgroundService() {

    override val name: String = "WarningManager"

    /**
     * Callers that reach the manager through an instance (ReportActions) use this name.
     */
    val instance: WarningManager get() = this

    internal const val logPrefix = "[WarningManager]"
    /**
     * onStart replaces this scope and onStop cancels it. Coroutines launched on a cancelled scope
     * are cancelled before their bodies run, until onStart installs a new one.
     */
    internal var scope: CoroutineScope = CoroutineScope(Dispatchers.Main)
    internal var job: Job? = null

    internal val reports = MutableStateFlow<Set<BaseReport>>(setOf())
    val reportsFlow = reports

    /**
     * The flow has no replay or buffer. Emit suspends until current subscribers take the event,
     * and events sent with no subscriber are lost.
     */
    internal val warningEvents: MutableSharedFlow<WarningEvent?> = MutableSharedFlow()
    /**
     * Holds the event shown full-screen: a New or Update report event, Idle, or null after a
     * removal.
     */
    private val currentWarning = MutableStateFlow<WarningEvent?>(WarningEvent.Idle)
    val currentWarningState = currentWarning

    /**
     * In this code it is only ever cleared, by reset.
     */
    internal val reportList = MutableStateFlow<Set<BaseReport>>(setOf())
    val reportListFlow = reportList

    private val updateEvents: MutableSharedFlow<Any?> = MutableSharedFlow()
    /**
     * A suppressed report's full-screen warning is not replaced when that report is removed.
     */
    val suppressedReports = mutableSetOf<BaseReport>()

    /**
     * A report without a type has no warning to show.
     */
    fun isWarningEnabled(report: BaseReport): Boolean = report.reportType != null

    /**
     * This is suspending because the shared-flow emits may wait for subscribers.
     */
    suspend fun reset() {
        reports.value = setOf()
        reportList.value = setOf()
        warningEvents.emit(WarningEvent.Idle)
        currentWarning.value = WarningEvent.Idle
        updateEvents.emit(null)
    }

    /**
     * The lock covers only scheduling the coroutine. The removal and the adjustment of the shown
     * warning run later on the scope.
     */
    @Synchronized
    fun removeReportWarning(context: Context, report: BaseReport, warning: WarningEvent.ReportEvent?) {
        scope.launch {
            removeFromFlow(reports, report)
            warningEvents.emit(warning)
            val currentFullScreenWarning = currentWarningState.value
            // Only New and Update events count as shown. Idle or null gives no match.
            val shownWarning = currentFullScreenWarning as? WarningEvent.ReportEvent.New
                ?: currentWarningState.value as? WarningEvent.ReportEvent.Update
            val currentFullScreenReportId = shownWarning?.report?.id
            // Example: if report id 7 is shown, removing id 7 promotes a successor, while removing
            // id 3 leaves the shown warning alone.
            if (shownWarning != null && currentFullScreenReportId == report.id && report !in suppressedReports) {
                "$logPrefix Remove fullscreen warning: $report".let {
                    AppLog.defaultLogger?.info(it)
                    try {
                        FirebaseCrashlytics.getInstance().log(it)
                    } catch (e: IllegalStateException) {
                        AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
                    }
                }
                // This is set to the passed event first, which may be null, so it stays that way
                // when no reports remain.
                currentWarning.value = warning
                // Picks the largest priority. On ties, maxByOrNull keeps the first one in the
                // set's iteration order.
                reports.value
                    .maxByOrNull { it.priority }
                    ?.also { highestRankingWarning ->
                        "$logPrefix New fullscreen warning: $highestRankingWarning".let {
                            AppLog.defaultLogger?.info(it)
                            try {
                                FirebaseCrashlytics.getInstance().log(it)
                            } catch (e: IllegalStateException) {
                                AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
                            }
                        }
                        currentWarning.value = WarningEvent.ReportEvent.New(highestRankingWarning)
                        // emit next warning
                        warningEvents.emit(WarningEvent.ReportEvent.New(highestRankingWarning))
                    }
            }
        }
    }

    fun updateReport(context: Context, report: BaseReport) {
        scope.launch {
            // Iterates the snapshot taken before any removal and drops every entry with the same
            // id before adding the new report.
            reports.value.forEach {
                if (it.id == report.id) {
                    removeFromFlow(reports, it)
                }
            }
            addToFlow(reports, report)

            warningEvents.emit(WarningEvent.ReportEvent.Update(report))

            val currentFullScreenWarning = currentWarningState.value
            val shownWarning = currentFullScreenWarning as? WarningEvent.ReportEvent.New
                ?: currentWarningState.value as? WarningEvent.ReportEvent.Update
            val currentFullScreenReportId = shownWarning?.report?.id
            // The null-id check matters. With nothing shown, the shown id is null, and a report
            // with a null id would otherwise match and be pushed full-screen.
            if (currentFullScreenReportId == report.id && report.id != null) {
                "$logPrefix Update fullscreen warning: $report".let {
                    AppLog.defaultLogger?.info(it)
                    try {
                        FirebaseCrashlytics.getInstance().log(it)
                    } catch (e: IllegalStateException) {
                        AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
                    }
                }
                currentWarning.value = WarningEvent.ReportEvent.Update(report)
            }
        }
    }

    /**
     * Shows the speeding marker for five seconds, then clears it. If two calls overlap, the
     * earlier call's clear ends the later marker early, unless the caller cancels the returned
     * Job.
     */
    fun onUserStartedSpeeding(report: BaseReport): Job =
        scope.launch {
            "$logPrefix Speeding: $report".let {
                AppLog.defaultLogger?.info(it)
                try {
                    FirebaseCrashlytics.getInstance().log(it)
                } catch (e: IllegalStateException) {
                    AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
                }
            }
            updateEvents.emit(Speeding(report))
            delay(5.seconds)
            updateEvents.emit(null)
        }

    /**
     * This clears the marker at once, but it does not cancel a pending clear from
     * onUserStartedSpeeding.
     */
    fun onUserStoppedSpeeding(report: BaseReport): Job =
        scope.launch {
            "$logPrefix Stopped speeding: $report".let {
                AppLog.defaultLogger?.info(it)
                try {
                    FirebaseCrashlytics.getInstance().log(it)
                } catch (e: IllegalStateException) {
                    AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
                }
            }
            updateEvents.emit(null)
        }

    override fun onStart() {
        // Reset is launched on the new scope before it replaces the field. Until then, other calls
        // still use the previous scope.
        val mainScope = CoroutineScope(Dispatchers.Main)
        mainScope.launch { reset() }
        this.scope = mainScope
    }

    override fun onStop() {
        // Reset runs on its own scope so that cancelling the service scope on the next line cannot
        // stop it.
        CoroutineScope(Dispatchers.Main).launch {
            reset()
        }
        scope.cancel()
    }

}
