/*
 * Wraps an incident with two mutable flags. Equality and hashing use only the incident, so alerts
 * that differ only in their flags match each other.
 */
package app.distance

import nl.talririx.fmcore.data.model.reports.Incident

data class IncidentAlert(val incident: Incident, var wasInsideGpsPath : Boolean = false, var canBeRemoved : Boolean = false) {
    override fun equals(other: Any?): Boolean {
        return (other as? IncidentAlert)?.incident?.equals(this.incident) ?: false
    }

    override fun hashCode(): Int {
        return incident.hashCode()
    }
}
