/*
 * Wraps a flow of GeoHash collections so collectors receive Base32 string lists, each converted by
 * GeoHashBase32Collector on arrival.
 */
package nl.talririx.fmcore.service.lookahead

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import nl.talririx.fmcore.data.model.geohash.GeoHash

internal class GeoHashBase32Flow(private val source:Flow<Collection<GeoHash>>) : Flow<List<String>> {
    override suspend fun collect(collector: FlowCollector<List<String>>) {
        source.collect(GeoHashBase32Collector(collector))
    }

}
