/*
 * Merges two report groups into one list without duplicates and without incidents of an
 * early-warning type.
 */
package nl.talririx.fmcore.service.lookahead

import nl.talririx.fmcore.data.model.reports.BaseReport
import nl.talririx.fmcore.data.model.reports.Incident
import nl.talririx.fmcore.data.model.reports.IncidentType

internal fun filterAlertedReports(collection: Collection<BaseReport>, set: Set<BaseReport>): List<BaseReport> {

    // Set entries come first, followed by collection reports not already present.
    return (set + collection).distinct().filterNot {
        (it is Incident && IncidentType.earlyWarningTypes.contains(it.incidentType))
    }
}
