/*
 * Contract for Norsavex history items: a paged stream built from a date, page and page size, plus
 * Flow lookups of all items, by id or by row id.
 */
package nl.talririx.parking.domain.repository.session

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import nl.talririx.parking.domain.model.session.NorsavexHistoryItem
import org.joda.time.DateTime

/**
 * Repository for norsavex history items
 */
interface NorsavexSessionRepository {

    fun fetchSessionHistory(date: DateTime, page: Int, pageSize: Int): Flow<PagingData<NorsavexHistoryItem>>

    suspend fun getAll(): Flow<List<NorsavexHistoryItem>>

    suspend fun getById(id: Int): Flow<NorsavexHistoryItem?>

    suspend fun getByRowId(rowId: Int): Flow<NorsavexHistoryItem?>
}
