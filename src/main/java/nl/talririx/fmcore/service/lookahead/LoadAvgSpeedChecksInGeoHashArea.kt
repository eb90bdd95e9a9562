/*
 * Loads average speed checks by ID through the report database's speed cam DAO and converts the
 * rows to AvgSpeedCheck models.
 */
package nl.talririx.fmcore.service.lookahead

import nl.talririx.fmcore.data.api.util.toAvgSpeedCheckList
import nl.talririx.fmcore.data.model.reports.AvgSpeedCheck

internal suspend fun EventsAheadService.loadAvgSpeedChecksInGeoHashArea(avgSpeedCheckIDs: List<String>): List<AvgSpeedCheck> {
    val dao = reportDatabase.getSpeedCamDao()
    return dao.getAvgSpeedChecksByIds(avgSpeedCheckIDs).toAvgSpeedCheckList()
}
