package nl.talririx.parking.domain.repository.session

import kotlinx.coroutines.flow.FlowCollector
import nl.talririx.parking.data.database.session.dao.SessionAndDetails
import nl.talririx.parking.domain.model.Parking4411Session

// Builds a session from a copy of each emitted value and passes it downstream.
class GetByRowIdFlowCollector(
        private val downstream: FlowCollector<Parking4411Session>
) : FlowCollector<SessionAndDetails> {

    override suspend fun emit(value: SessionAndDetails) {
        // The session is built from value.copy(), not from the emitted instance itself.
        val mapped: Parking4411Session = Parking4411Session(value.copy())
        // Emits exactly one session per source value, in source order.
        downstream.emit(mapped)
    }
}
