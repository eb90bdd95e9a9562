package app.distance

import app.log2.AppLog
import com.google.firebase.crashlytics.FirebaseCrashlytics
/** Incident-task helper: removes the alerts in [IncidentTask.activeIncidentAlerts] whose
 *  incident is no longer in the database. */
internal class RemoveStaleIncidentAlerts(private val task: IncidentTask) {
    suspend fun run() {
        // gets a copy of the current list because activeIncidentAlerts could change on a separate thread
        val activeAlerts = synchronized(task.activeIncidentAlerts) { task.activeIncidentAlerts.toList() }
        val incidentDao = task.database.incidentDao()
        // A null id is queried as an empty string.
        val storedIncidents = incidentDao.findByIds(ArrayList(activeAlerts.map { it.incident.id.orEmpty() }))
        // finds the alerts whose incident is no longer in the database
        val oldIncidentAlerts = activeAlerts
            .filter { incidentAlert -> storedIncidents.none { dto -> dto.id == incidentAlert.incident.id } }
        // Alerts added after the snapshot are only checked on a later run.
        oldIncidentAlerts.forEach {
            val s = "[IncidentTask] Removed alert for incident that's no longer in our data [id ${it.incident.id}] [type ${it.incident.incidentType}]"
            AppLog.defaultLogger?.info(s)
            // A failure to log to Crashlytics is caught, so the alert is still removed below.
            try {
                FirebaseCrashlytics.getInstance().log(s)
            } catch (e: IllegalStateException) {
                AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
            }
            task.removeReportWarning(it)
        }
    }
}
