package nl.talririx.fmcore.service.lookahead

import nl.talririx.fmcore.data.model.reports.BaseReport
import nl.talririx.fmcore.data.model.reports.Incident
import nl.talririx.fmcore.data.model.reports.IncidentType
import zb.w

internal fun filterAlertedReports(collection: Collection<BaseReport>, set: Set<BaseReport>): List<BaseReport> {

    // Incidents with an early-warning type are dropped from the combined result.
    return w.M(w.m0(set, collection)).filterNot {
        (it is Incident && IncidentType.earlyWarningTypes.contains(it.incidentType))
    }
}
