/*
 * Loads traffic jams by ID from the report database's traffic jam DAO and converts them to
 * TrafficJam models.
 */
package nl.talririx.fmcore.service.lookahead

import nl.talririx.fmcore.data.api.util.toTrafficJamList
import nl.talririx.fmcore.data.model.reports.TrafficJam

internal suspend fun EventsAheadService.loadTrafficJamsInGeoHashArea(trafficJamIDs: List<String>): List<TrafficJam> {
    val dao = reportDatabase.trafficJamDao()
    return dao.getByIds(trafficJamIDs).toTrafficJamList()
}
