package nl.talririx.parking.domain.repository.session

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import nl.talririx.parking.data.database.session.dao.SessionAndDetails
import nl.talririx.parking.domain.model.Parking4411Session

/**
 * A [Flow] that maps each source list of [SessionAndDetails]
 * into a list of [Parking4411Session].
 */
class RunningSessionsFlow(
        private val source: Flow<List<SessionAndDetails>>
) : Flow<List<Parking4411Session>> {

    /**
     * Each call starts a fresh collection of the source, and the mapping runs in the caller's
     * coroutine.
     */
    override suspend fun collect(
            downStream: FlowCollector<List<Parking4411Session>>
    ) {
        // Suspends until the source completes.
        source.collect(RunningSessionsFlowCollector(downStream))
    }
}
