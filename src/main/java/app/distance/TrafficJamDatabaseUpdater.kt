package app.distance

import android.content.Context
import app.listeners.ReportActions
import nl.talririx.fmcore.data.api.util.toTrafficJam
import nl.talririx.fmcore.data.model.reports.TrafficJam

/**
 * Bound to one jam; each call rereads that jam from the local database.
 */
class TrafficJamDatabaseUpdater(
    private val task: TrafficJamTask,
    private val trafficJam: TrafficJam
) {
    /**
     * Updates the active Traffic Jam from the local database.
     *
     * If the traffic jam is found in the database, it becomes the task's current jam;
     * otherwise the report is handed to the notifier and the current jam is cleared.
     */
    suspend fun updateActiveTrafficJamFromDatabase() {
        val context: Context = task.context
        val notifier: ReportActions = task.notifier

        // Look up the traffic jam in the database
        val trafficJamDatabase = task.database.trafficJamDao().getById(trafficJam.id ?: "")?.toTrafficJam()

        // The stored copy replaces the passed-in jam as the task's current jam, so later steps use
        // the database fields.
        if (trafficJamDatabase != null) {
            task.currentJam = trafficJamDatabase

            notifier.removeReport(context, trafficJamDatabase)
        } else {
            notifier.showReportDialog(context, trafficJam)

            task.currentJam = null
        }
    }
}
