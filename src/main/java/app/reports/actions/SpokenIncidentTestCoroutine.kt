/*
 * Waits twenty seconds, resets the report data manager, then sets the given incident as
 * IncidentTask's last incident; run must be called from a coroutine.
 */
package app.reports.actions

import app.data.report.BaseReportDataManager
import app.distance.IncidentTask
import kotlinx.coroutines.delay
import nl.talririx.fmcore.data.model.reports.Incident

class SpokenIncidentTestCoroutine(
    private val viewModel: TestMeisterViewModel,
    private val incident: Incident,
) {
    suspend fun run() {
        delay(20000)
        BaseReportDataManager.getInstance(viewModel.application.applicationContext).reset()
        //Set Data for IncidentTask
        IncidentTask.lastIncident = incident
    }
}
