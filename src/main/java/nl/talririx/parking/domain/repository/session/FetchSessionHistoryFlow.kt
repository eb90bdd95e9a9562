/*
 * Presents an untyped flow as a flow of PagingData<Parking4411Session>; each collect delegates to
 * a new FetchSessionHistoryCollector, which adds day separators and maps rows.
 */
package nl.talririx.parking.domain.repository.session

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import nl.talririx.parking.domain.model.Parking4411Session

class FetchSessionHistoryFlow(
    private val upstream: Flow<Any?>,
) : Flow<PagingData<Parking4411Session>> {
    override suspend fun collect(collector: FlowCollector<PagingData<Parking4411Session>>): Unit =
        upstream.collect(
            FetchSessionHistoryCollector(collector),
        )
}
