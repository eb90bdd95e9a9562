/*
 * Kind 0 returns DependencyDao_Impl.e for a string and a connection, and the fallback sets the
 * visibility of a settings banner. Kind 1 takes alerted reports, keeps the wrong-way-driver
 * incidents as the controller's pending set, and then asks the controller to reload its alerts.
 */
package androidx.work.impl.model

import app.alerts.AlertedReportsController
import androidx.sqlite.SQLiteConnection
import nl.talririx.fmcore.data.model.reports.Incident
import nl.talririx.fmcore.models.eventbuses.AlertedReport
import settings.SettingsViewModel

class WrongWayIncidentsAction(val target: Any?, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> return DependencyDao_Impl.e(target as String, p1 as SQLiteConnection)
            1 -> {
                val controller = target as AlertedReportsController
                val collection = p1 as Collection<AlertedReport>
                // The cast to Incident throws if a report flagged as wrong-way is some other
                // report type.
                val wrongWayIncidents = collection.filter {
                    it.report.isWrongWayDriver()
                }.map {
                    it.report as Incident
                }
                // The pending set is replaced, not merged, and duplicate incidents collapse in the
                // hash set. An empty input clears it before reloadAlerts runs.
                controller.pendingReports = wrongWayIncidents.toHashSet()
                controller.reloadAlerts()
                return Unit
            }
            else -> {
                (target as SettingsViewModel).setBannerVisible(p1 as Boolean)
                return Unit
            }
        }
    }
}
