/*
 * Dispatches one callback by kind against the captured target: kind 1 writes a Compose float
 * state, kind 2 picks the first two active alerts for the notification manager, and the last kind
 * toggles the trip overview's empty state. Kind 0 forwards its pair to another helper.
 */
package androidx.compose.foundation.layout

import android.view.View
import databinding.NavHelper
import nl.talririx.fmcore.models.eventbuses.AlertedReport
import nl.talririx.models.enums.TalveRaOverViewEmptyState
import app.topnotification.TopNotificationManager
import app.drararex.ui.TripOverviewFragment
import utils.showView

class r1_2(val target: Any?, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> FlowRowOverflow.Companion.a(target as Function3<*, *, *, *>, p1 as FlowLayoutOverflowState)
            1 -> {
                (target as androidx.compose.runtime.MutableFloatState).floatValue = p1 as Float
                Unit
            }
            2 -> {
                val manager = target as TopNotificationManager
                val reports = (p1 as Collection<AlertedReport>)
                // Collection order decides: for [inactive A, active B, active C, active D]
                // lastReport is B and pendingReport is C, and with fewer than two active reports
                // pendingReport becomes null.
                manager.lastReport = reports.firstOrNull { report -> report.isActive }?.report
                manager.pendingReport = reports.filter { report -> report.isActive }.getOrNull(1)?.report
                Unit
            }
            else -> {
                val fragment = target as TripOverviewFragment
                val hasReports = p1 as Boolean
                // The empty state is shown exactly when hasReports is false.
                fragment.updateEmptyState(!hasReports, TalveRaOverViewEmptyState.NO_TRIPS)
                (fragment.binding as NavHelper?)?.f?.showView(hasReports, false)
                (fragment.binding as NavHelper?)?.e?.visibility = View.GONE
                Unit
            }
        }
}
