/*
 * Swaps in the new active alerted reports under the list's own lock, then recomputes the card on a
 * background coroutine, but only when a location is already cached.
 */
package app.car.alerts

import app.config2.LocationCache
import app.core.coroutines.launchInScope
import kotlinx.coroutines.Dispatchers
import nl.talririx.fmcore.models.eventbuses.AlertedReport

fun CarReportOverlay.onActiveReportsChanged(activeReports: Collection<AlertedReport>) {
    synchronized(activeAlertedReports) {
        activeAlertedReports.clear()
        activeAlertedReports.addAll(activeReports)
    }
    if (LocationCache.currentLocation != null) {
        launchInScope(Dispatchers.Default) {
            updateLocationReport()
        }
    }
}
