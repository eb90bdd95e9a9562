/*
 * Any change to the alerted set triggers a full recompute via updateReportsAhead.
 */
package nl.talririx.fmcore.service.lookahead

import nl.talririx.fmcore.data.model.reports.BaseReport

internal suspend fun EventsAheadService.onAlertedReportsUpdate(set: HashSet<BaseReport>?) {
    updateReportsAhead()
}
