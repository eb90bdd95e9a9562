/*
 * Bundles two unrelated callbacks behind one two-argument function, choosing the branch by kind.
 * Kind 0 treats the arguments as a composer and a changed-flags int and draws the report details
 * card. Any other kind treats them as a lifecycle owner and event, logging and refreshing the
 * alerts settings view model.
 */
package galsafen

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import nl.talririx.fmx.models.data.report.Report
import app.analytics2.AnalyticsLogger
import app.settings.alerts.SettingsAlertsViewModel

// kind 0: report details content; any other kind: lifecycle observer of the alerts settings screen
class ReportDetailsLambda2(val payload: Any, val kind: Int) : Function2<Any?, Any?, Unit> {
    @OptIn(androidx.compose.runtime.InternalComposeApi::class)
    override fun invoke(o: Any?, o1: Any?) {
        when (kind) {
            0 -> {
                val report = payload as Report
                val composer = o as Composer
                val changed = o1 as Int
                // The composer may skip only when the low two bits of changed equal 2. For
                // example, changed = 2 passes false, while changed = 0 or 1 passes true and forces
                // a run.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The cast lets the zero-argument composable be called directly with this
                    // composer and a changed value of 6.
                    @Suppress("UNCHECKED_CAST")
                    (reportDetails(report) as Function2<Composer, Int, Unit>).invoke(composer, 6)
                } else {
                    // Skipping must still close the group so the composer's position stays in
                    // step.
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val viewModel = payload as SettingsAlertsViewModel
                val owner = o as LifecycleOwner
                val event = o1 as Lifecycle.Event
                // The analytics event fires on creation only, while every resume refreshes state;
                // other events are ignored.
                if (event == Lifecycle.Event.ON_CREATE) {
                    AnalyticsLogger.logEventSimple(
                        viewModel.application, "settings_alerts_screen"
                    )
                } else if (event == Lifecycle.Event.ON_RESUME) {
                    viewModel.refreshState()
                }
            }
        }
    }
}

/** The report details card as a composable lambda, so it can be run on a given composer. */
private fun reportDetails(report: Report): @androidx.compose.runtime.Composable () -> Unit = { ReportDetails(Modifier, report) }
