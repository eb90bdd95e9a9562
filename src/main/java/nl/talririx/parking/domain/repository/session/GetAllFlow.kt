/*
 * Presents an untyped flow as a flow of session lists; each collect wraps the collector in a new
 * GetAllCollector that converts the rows.
 */
package nl.talririx.parking.domain.repository.session

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import nl.talririx.parking.domain.model.Parking4411Session

class GetAllFlow(
    private val upstream: Flow<Any?>,
) : Flow<List<Parking4411Session>> {
    override suspend fun collect(collector: FlowCollector<List<Parking4411Session>>): Unit = upstream.collect(GetAllCollector(collector))
}
