/*
 * Presents an untyped flow as a flow of Result<Parking4411Session>; each collect call wraps the
 * given collector in a new FetchSessionCollector.
 */
package nl.talririx.parking.domain.repository.session

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import nl.talririx.parking.domain.model.Parking4411Session

class FetchSessionFlow(
    private val upstream: Flow<Any?>,
) : Flow<Result<Parking4411Session>> {
    override suspend fun collect(collector: FlowCollector<Result<Parking4411Session>>): Unit = upstream.collect(FetchSessionCollector(collector))
}
