package app.distance

import android.location.Location
import app.config2.RoadInfo
import app.core.coroutines.LocationUtils
import app.core.coroutines.filterIncidentsByEnabledTypes
import app.location3.GeoUtils
import nl.talririx.fmcore.data.model.reports.IncidentType

/** Incident-task helper run on a location update: activates alerts for the incidents that
 *  should be warned about and updates the alerts that are already active. */
internal class IncidentLocationUpdate(
    private val task: IncidentTask,
    private val location: Location
) {
    /**
     * Each fix runs two passes: the first activates alerts for new incidents, the second re-checks
     * active alerts for entering, leaving or passing. lastLocation is only replaced at the end, so
     * both passes compare against the previous fix.
     */
    fun run() {
        val currentRoad = RoadInfo.currentRoad
        val incidents = task.poller.value.getItems().toMutableList()
        // lastIncident and incidentBuffer are checked together with the polled items.
        IncidentTask.lastIncident?.let { incidents += it }
        IncidentTask.incidentBuffer?.let { incidents += it }
        for (incident in incidents.filterIncidentsByEnabledTypes(task.context)) {
            if (task.spamFilter.canSignalAgain(incident)) {
                // The same lock guards the second pass, so this check sees a consistent list.
                val alreadyActive = synchronized(task.activeIncidentAlerts) {
                    task.activeIncidentAlerts.any { it.incident == incident }
                }
                if (alreadyActive) continue
                // An incident without bearing1 is never activated here.
                if (incident.bearing1 == null) continue
                // Road closures skip the shouldSignal check.
                if (incident.incidentType == IncidentType.ROAD_CLOSURE || IncidentTask.shouldSignal(incident)) {
                    val distance = LocationUtils.distanceMeters(location, incident.location)
                    // A gpsPath needs at least two points to form a polyline. Heading along it
                    // activates the alert even when shouldWarn is false.
                    if (task.shouldWarn(incident, location, task.lastLocation, currentRoad, distance, false) ||
                        incident.gpsPath?.let { it.size > 1 && GeoUtils.isHeadingAlongPolyline(location, it) } == true) {
                        task.setIncidentActive(incident)
                    }
                }
            }
        }
        // map and filterNotNull build a new list before the callbacks run, so callbacks that
        // change activeIncidentAlerts do not disturb the iteration.
        synchronized(task.activeIncidentAlerts) {
            task.activeIncidentAlerts
                .map { i ->
                    val distance = LocationUtils.distanceMeters(location, i.incident.location)
                    val shouldRemoveWarning =
                        !task.shouldWarn(i.incident, location, task.lastLocation, currentRoad, distance, true)
                    if (shouldRemoveWarning)
                        Pair(i, distance)
                    else
                        null
                }
                .filterNotNull()
                .forEach { (i, distance) ->
                    if (distance <= 50f)
                        // This does not exclude the checks below, so within 50m both can run.
                        task.enterIncidentLocation(i.incident)
                    // An incident without a gpsPath that is closer than 250m or further than 1000m away is considered passed.
                    // Otherwise, check if we have left the incident's gpsPath, or if we are not on it and further than 100m away.
                    if (!i.incident.gpsPath.isNullOrEmpty() || (distance in 250.0..1000.0)) {
                        // Without a gpsPath this is false. For example, at 500m with no path and
                        // never on it, the distance is over 100m, so removeReportWarning runs.
                        val onPath = i.incident.gpsPath?.let {
                            it.size > 1 && GeoUtils.isHeadingAlongPolyline(location, it) } ?: false
                        // if we were on the path before, but are not now, then it has been passed
                        if (i.wasInsideGpsPath && !onPath) {
                            task.onLeavingReportPath(i)
                            // otherwise, if this is the first time we are on the path, then the user has just arrived
                        } else if (!i.wasInsideGpsPath && onPath) {
                            task.onInsideReportPath(i.incident)
                            // if we were not on the path, are not on it now and are further than 100m away, then the warning is removed
                        } else if (!i.wasInsideGpsPath && !onPath && distance > 100.0) {
                            task.removeReportWarning(i)
                        }
                    } else {
                        task.onPassedReportWarning(i)
                    }
                }
        }
        task.lastLocation = location
    }
}
