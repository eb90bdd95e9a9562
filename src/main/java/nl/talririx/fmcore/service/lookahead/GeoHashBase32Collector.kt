/*
 * Converts each emitted collection of GeoHash values into a list of their Base32 strings and emits
 * that downstream.
 */
package nl.talririx.fmcore.service.lookahead

import kotlinx.coroutines.flow.FlowCollector
import nl.talririx.fmcore.data.model.geohash.GeoHash

internal class GeoHashBase32Collector<T>(private val downstream:FlowCollector<List<String>>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit(
            (value as Collection<GeoHash>).map { it.toBase32() }
        )
    }

}
