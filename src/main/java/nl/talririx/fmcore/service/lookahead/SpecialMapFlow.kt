/*
 * Each collect subscribes once to the upstream geohash-list flow and sends every list through a
 * new SpecialMapCollector that shares this service.
 */
package nl.talririx.fmcore.service.lookahead

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import nl.talririx.fmcore.data.model.reports.BaseReport

class SpecialMapFlow(
    private val upstream: Flow<List<String>>,
    private val service: EventsAheadService
) : Flow<HashSet<BaseReport>> {

    override suspend fun collect(collector: FlowCollector<HashSet<BaseReport>>) {
        upstream.collect(SpecialMapCollector(collector, service))
    }

}
