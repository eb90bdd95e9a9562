package nl.talririx.parking.domain.repository.session

import kotlinx.coroutines.flow.FlowCollector
import nl.talririx.parking.data.database.session.dao.SessionAndDetails
import nl.talririx.parking.domain.model.Parking4411Session

// Builds sessions from copies of each emitted list's items and passes them downstream.
class ObserveRunningSessionsFlowCollector(
        private val downstream: FlowCollector<List<Parking4411Session>>
) : FlowCollector<List<SessionAndDetails>> {

    override suspend fun emit(value: List<SessionAndDetails>) {
        // Each item is copied before mapping, and the result matches the source list's order and
        // size, even when empty.
        val mapped: List<Parking4411Session> = value.map { Parking4411Session(it.copy()) }
        // Sends one downstream list per source emission.
        downstream.emit(mapped)
    }
}
