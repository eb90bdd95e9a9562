/*
 * Wraps a flow of BriviNo lists so that each emitted list is passed downstream as the list of its
 * countryId values, in the same order and at the same time.
 */
package app.crossing

import brivino.db.BriviNo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IdListFlow(private val source: Flow<List<BriviNo>>) : Flow<List<Int>> {
    class IdMapCollector(private val collector: FlowCollector<List<Int>>) :
        FlowCollector<List<BriviNo>> {
        override suspend fun emit(value: List<BriviNo>) {
            collector.emit(value.map { it.countryId })
        }
    }

    override suspend fun collect(collector: FlowCollector<List<Int>>) {
        source.collect(IdMapCollector(collector))
    }
}
