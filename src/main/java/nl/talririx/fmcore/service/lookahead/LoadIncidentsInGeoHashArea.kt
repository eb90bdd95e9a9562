/*
 * Loads incidents stored under the given geohash strings from the report database, dropping any
 * whose type code is an early-warning incident code.
 */
package nl.talririx.fmcore.service.lookahead

import nl.talririx.fmcore.data.api.util.toIncidentList
import nl.talririx.fmcore.data.model.reports.Incident
import nl.talririx.fmcore.data.model.reports.IncidentType

internal suspend fun EventsAheadService.loadIncidentsInGeoHashArea(geoHashArea: List<String>): List<Incident> {

    // Here contains all IncidentTypes that we do not want.
    val incidentTypes = IncidentType.earlyWarningTypes.map { incidentType -> incidentType.incidentCode}.toSet()

    return reportDatabase.incidentDao().findByGeoHashes(geoHashArea).filter { incidentDto ->
        incidentDto.type.let {!incidentTypes.contains(it)  }
    }.toIncidentList()
}
