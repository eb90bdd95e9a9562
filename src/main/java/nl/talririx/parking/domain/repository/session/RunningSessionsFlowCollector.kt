/*
 * Turns each list from the source into a list of Parking4411Session of the same size and order,
 * then hands it to the wrapped collector.
 */
package nl.talririx.parking.domain.repository.session

import kotlinx.coroutines.flow.FlowCollector
import nl.talririx.parking.data.database.session.dao.SessionAndDetails
import nl.talririx.parking.domain.model.Parking4411Session

// Maps each emitted list to sessions and passes it downstream.
class RunningSessionsFlowCollector(
        private val downstream: FlowCollector<List<Parking4411Session>>
) : FlowCollector<List<SessionAndDetails>> {

    override suspend fun emit(value: List<SessionAndDetails>) {
        val mapped: List<Parking4411Session> = value.map { Parking4411Session(it) }
        // This also runs for an empty source list, so downstream still receives an empty list.
        downstream.emit(mapped)
    }
}
