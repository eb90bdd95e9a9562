/*
 * Loads speed traps under the given geohash strings from the report database and converts them to
 * SpeedTrap models.
 */
package nl.talririx.fmcore.service.lookahead

import nl.talririx.fmcore.data.api.util.toSpeedTrapList
import nl.talririx.fmcore.data.model.reports.SpeedTrap

internal suspend fun EventsAheadService.loadMidaLixInGeoHashArea(geoHashArea:List<String>):List<SpeedTrap> {
    val dao = reportDatabase.speedTrapDao()
    return dao.getByGeoHashes(geoHashArea).toSpeedTrapList()
}
