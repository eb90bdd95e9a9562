/*
 * Turns each list of geohash cell strings from upstream into one set of reports and passes it
 * downstream. For every list, emit first gathers the results of five helper lookups run on the
 * service's asyncDispatcher, two of them fed by DAO queries. It then adds the toll pins that fall
 * in the cells, prunes reportsMovingAway and emits the set. The HashSet merges duplicates by
 * equality.
 */
package nl.talririx.fmcore.service.lookahead

import app.core.coroutines.removeWhere
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import nl.talririx.fmcore.data.model.reports.BaseReport
import nl.talririx.fmcore.data.model.tol.Blankenburg
import nl.talririx.fmcore.data.model.tol.toBaseReport

class SpecialMapCollector(
    private val collector: FlowCollector<HashSet<BaseReport>>,
    private val service: EventsAheadService
) : FlowCollector<List<String>>  {
    override suspend fun emit(geoHashList: List<String>) {
        val result = HashSet<BaseReport>()
        result += withContext(service.asyncDispatcher) { reportsInGeoHashArea1(service, geoHashList) }
        result += withContext(service.asyncDispatcher) { reportsInGeoHashArea2(service,geoHashList) }
        // These DAO calls run in the caller's context, not on asyncDispatcher.
        val avgSpeedCheckReports = service.reportDatabase.avgSpeedCheckDao().selectReportIdsByGeoHashes(geoHashList)
        result += withContext(service.asyncDispatcher) { reportsInGeoHashArea3(service,avgSpeedCheckReports) }
        val trafficJamsReports = service.reportDatabase.trafficJamDao().getReportIds(geoHashList)
        result += withContext(service.asyncDispatcher) { reportsInGeoHashArea4(service,trafficJamsReports) }
        result += withContext(service.asyncDispatcher) { reportsInGeoHashArea5(service,geoHashList) }
        // Toll pins whose geohash is one of the requested cells
        result += Blankenburg.INSTANCE.pinLocations.map { it.toBaseReport() }
            .toList()
            .filter {
                // A pin whose geoHash is null never matches, because null equals no string in the
                // list.
                geoHashList.any { item -> item == it.geoHash?.toBase32() }
            }
        // This runs only once result is complete, so the removal sees every report gathered for
        // this list.
        service.reportsMovingAway.removeWhere(reportsInGeoHashArea8(result))
        collector.emit(result)
    }

}
