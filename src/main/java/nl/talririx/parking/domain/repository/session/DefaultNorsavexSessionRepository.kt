package nl.talririx.parking.domain.repository.session

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject
import nl.talririx.parking.data.api.ParkingApiService
import nl.talririx.parking.data.database.ParkingDatabase
import nl.talririx.parking.data.database.session.dao.NorsavexSessionDao
import nl.talririx.parking.data.database.session.mediator.NorsavexSessionRemoteMediator
import nl.talririx.parking.domain.model.session.NorsavexHistoryItem
import nl.talririx.parking.domain.util.Logger
import org.joda.time.DateTime

@OptIn(ExperimentalPagingApi::class)
internal class DefaultNorsavexSessionRepository @Inject constructor(
    private val api: ParkingApiService,
    private val db: ParkingDatabase,
    private val dao: NorsavexSessionDao,
) : NorsavexSessionRepository {

    /*
     * Repository functions
     */

    override fun fetchSessionHistory(since: DateTime, page: Int, pageSize: Int): Flow<PagingData<NorsavexHistoryItem>> {
        // Pages are always read from the local database through dao::getAllPaginated, and
        // NorsavexSessionRemoteMediator loads sessions since `since` from the api into db when more
        // data is needed. Placeholders are off, so the list only grows as pages arrive. The first
        // load uses key 1.
        return Pager(
            config = PagingConfig(pageSize = pageSize, enablePlaceholders = false),
            initialKey = 1,
            remoteMediator = NorsavexSessionRemoteMediator(
                db = db,
                api = api,
                since = since,
            ),
            pagingSourceFactory = dao::getAllPaginated
        ).flow.map { pagingData ->
            pagingData.map {
                // Each entity is mapped inside every paging emission, so callers only ever receive
                // NorsavexHistoryItem values.
                NorsavexSessionEntityMapper.mapFromEntity(it)
            }
        }
    }

    override suspend fun getAll(): Flow<List<NorsavexHistoryItem>> = dao.getAll().map { NorsavexSessionEntityMapper.mapFromEntityList(it) }

    override suspend fun getById(id: Int): Flow<NorsavexHistoryItem?> = dao.getById(id).map { NorsavexSessionEntityMapper.mapFromEntity(it) }

    override suspend fun getByRowId(rowId: Int): Flow<NorsavexHistoryItem?> = dao.getByRowId(rowId).map { NorsavexSessionEntityMapper.mapFromEntity(it) }

    /*
     * Data
     */

    companion object {
        private const val TAG = "[DefaultNorsavexSessionRepository]"

        private val logger = Logger.apply {
            TAG = this@Companion.TAG
        }
    }
}
