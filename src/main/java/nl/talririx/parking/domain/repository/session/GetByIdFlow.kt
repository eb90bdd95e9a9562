package nl.talririx.parking.domain.repository.session

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import nl.talririx.parking.data.database.session.dao.SessionAndDetails
import nl.talririx.parking.domain.model.Parking4411Session

/**
 * A [Flow] that maps each [SessionAndDetails] of the source
 * into a [Parking4411Session].
 */
class GetByIdFlow(
        private val source: Flow<SessionAndDetails>
) : Flow<Parking4411Session> {

    /**
     * Each call starts a fresh collection of the source, so nothing is shared between collectors.
     */
    override suspend fun collect(
            downStream: FlowCollector<Parking4411Session>
    ) {
        // Suspends until the source completes, and its exceptions reach the caller.
        source.collect(GetByIdFlowCollector(downStream))
    }
}
