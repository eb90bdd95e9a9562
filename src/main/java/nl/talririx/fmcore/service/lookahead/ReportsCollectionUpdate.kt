/*
 * Each change to the reports collection triggers a full recompute of reports ahead.
 */
package nl.talririx.fmcore.service.lookahead

import nl.talririx.fmcore.data.model.reports.BaseReport

internal suspend fun EventsAheadService.onReportsCollectionUpdate(collection: Collection<BaseReport>) {
    updateReportsAhead()
}
