/*
 * Loads stopped parking sessions since a given date from the remote API page by page and caches
 * them in the local database for Paging. The Paging library calls load for refresh, prepend and
 * append. Each stored session gets a remote key row holding the previous and next page numbers,
 * and later loads read those rows back through the helper lookups to choose the next page. A
 * refresh clears keys and sessions before new rows go in.
 */
package nl.talririx.parking.data.database.session.mediator

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import java.io.IOException
import app.log2.AppLog
import app.network.retry.callWithRetry
import nl.talririx.fmcore.models.data.sealed.ResultWrapper
import nl.talririx.parking.data.api.ParkingApiService
import nl.talririx.parking.data.database.ParkingDatabase
import nl.talririx.parking.data.database.session.dao.SessionAndDetails
import nl.talririx.parking.data.model.session.SessionRemoteKeys
import nl.talririx.parking.domain.model.Parking4411Session
import nl.talririx.parking.domain.repository.session.DefaultSessionRepository
import org.joda.time.DateTime
import retrofit2.HttpException

/**
 * SessionRemoteMediator fetches paginated sessions from the remote API and stores them in the
 * local database.
 */
@OptIn(ExperimentalPagingApi::class)
class SessionRemoteMediator (private val db: ParkingDatabase,
                             private val api: ParkingApiService,
                             private val since: DateTime)
                  : RemoteMediator<Int, SessionAndDetails>() {

    /**
     * Class simple name, used as the log tag for errors reported from load.
     */
    private val TAG = this.javaClass.simpleName

    /**
     * Closest item to the last accessed index.
     */
    private suspend fun getRemoteKeyClosestToCurrentPosition(state: PagingState<Int, SessionAndDetails>): SessionRemoteKeys? {
        // Before any data has been shown there is no anchor position, so this returns null and a
        // refresh starts at page 1.
        state.anchorPosition?.let { position ->
            return state.closestItemToPosition(position)?.session?.id?.let { id ->
                db.sessionRemoteKeysDao().remoteKeysSessionId(id)
            }
        }
        return null
    }

    /**
     * First item in the list.
     */
    private suspend fun getRemoteKeyForFirstItem(state: PagingState<Int, SessionAndDetails>): SessionRemoteKeys? {
        // Skips empty pages so the key comes from the first item actually loaded; returns null
        // when nothing is loaded yet.
        return state.pages.firstOrNull() { it.data.isNotEmpty() }?.data?.let { sd ->
            return sd.firstOrNull()?.let { details ->
                db.sessionRemoteKeysDao().remoteKeysSessionId(details.session.id)
            }
        }
    }

    /**
     * Last item in the list.
     */
    private suspend fun getRemoteKeyForLastItem(state: PagingState<Int, SessionAndDetails>): SessionRemoteKeys? {
        // Mirrors the first-item lookup from the other end, giving the key of the last loaded item
        // for append.
        return state.pages.lastOrNull() { it.data.isNotEmpty() }?.data?.let { sd ->
            return sd.lastOrNull()?.let { details ->
                db.sessionRemoteKeysDao().remoteKeysSessionId(details.session.id)
            }
        }
    }

    /**
     * Always triggers a remote refresh when paging starts, so cached rows are replaced rather than
     * shown as current.
     */
    override suspend fun initialize(): InitializeAction = InitializeAction.LAUNCH_INITIAL_REFRESH

    override suspend fun load(loadType: LoadType, state: PagingState<Int, SessionAndDetails>): MediatorResult {

        try {
            val loadKey = when (loadType) {
                LoadType.REFRESH -> {
                    // Recovers the anchor item's own page from its next key, e.g. nextKey 4 gives
                    // page 3. A missing key row or a null nextKey falls back to page 1.
                    getRemoteKeyClosestToCurrentPosition(state)?.nextKey?.minus(1) ?: 1
                }

                LoadType.PREPEND -> {
                    val remoteKeys: SessionRemoteKeys? = getRemoteKeyForFirstItem(state)
                    // No key row means the list is not loaded yet, so paging is not ended; a row
                    // with a null prevKey means page 1 is already loaded.
                    if (remoteKeys?.prevKey == null) return MediatorResult.Success(endOfPaginationReached = remoteKeys != null)
                    if (remoteKeys.prevKey < 1) return MediatorResult.Success(endOfPaginationReached = true)
                    remoteKeys.prevKey
                }

                LoadType.APPEND -> {
                    val remoteKeys: SessionRemoteKeys? = getRemoteKeyForLastItem(state)
                    // A null nextKey on the last item's row marks the final page, so append stops
                    // there.
                    if (remoteKeys?.nextKey == null) return MediatorResult.Success(endOfPaginationReached = remoteKeys != null)
                    remoteKeys.nextKey
                }
            }

            // The page number and page size go to the API as strings, and the date is sent as
            // year-month-day.
            val response = callWithRetry {
                this.api.getSessions(since = since.toString("yyyy-MM-dd"),
                                     itemsPerPage = state.config.pageSize.toString(),
                                     pageNumber = loadKey.toString(),
                                     status = "stopped")
            }

            // Turns the wrapper into a Result; an empty response counts as success with no
            // sessions, which ends pagination below.
            val result: Result<List<Parking4411Session>> = when (response) {
                is ResultWrapper.Success.ResponseWithData -> Result.success(response.data.content)
                is ResultWrapper.Error -> Result.failure(
                    DefaultSessionRepository.SessionResponseException(response.code, response.errorBody, response.message)
                )
                is ResultWrapper.Exception -> Result.failure(response.exception)
                is ResultWrapper.Success.EmptyResponse -> Result.success(emptyList())
            }

            // Pagination ends when a page comes back short, e.g. page size 20 with 7 sessions
            // means no next key.
            result.onSuccess { sessions: List<Parking4411Session> ->

                // Check if end of list was reached
                val endOfPaginationReached = sessions.size < state.config.pageSize

                // One transaction so that clearing and inserting on refresh reach the paging
                // source together.
                this.db.withTransaction {

                    // Clear stored remote keys and sessions on refresh
                    if (loadType == LoadType.REFRESH) {
                        this@SessionRemoteMediator.db.sessionRemoteKeysDao().clearKeys()
                        this@SessionRemoteMediator.db.sessionDao().clearSessions()
                    }

                    // Every session on the page shares the same keys, e.g. page 3 gets prevKey 2
                    // and nextKey 4 unless this is the last page.
                    val prevKey = if (loadKey == 1) null else loadKey - 1
                    val nextKey = if (endOfPaginationReached) null else loadKey + 1

                    val keys = sessions.map { session: Parking4411Session ->
                        SessionRemoteKeys(session.id, prevKey, nextKey)
                    }

                    this@SessionRemoteMediator.db.sessionRemoteKeysDao().insertAll(keys)
                    this@SessionRemoteMediator.db.sessionDao().insert(sessions)
                }

                // Details are stored in a second transaction, each copied with its parent
                // session's id so the two can be joined.
                this@SessionRemoteMediator.db.withTransaction {
                    sessions.forEach { session ->
                        session.details?.let { details ->
                            this@SessionRemoteMediator.db.sessionDetailsDao().insert(details.copy(sessionId = session.id))
                        }
                    }
                }

                // Returns from load itself, because onSuccess takes an inline lambda.
                return MediatorResult.Success(endOfPaginationReached)
            }
            // Any failure, including a server error wrapped as SessionResponseException, goes back
            // to Paging as an error result.
            result.onFailure { return MediatorResult.Error(it) }

            // Fallback that logs and reports an error when neither callback above returned.
            val e = IllegalStateException("[SessionRemoteMediator] Loading of sessions failed for unknown reason")
            AppLog.logErrorWithException(TAG, "result: unknown error!", e)
            return MediatorResult.Error(e)
        } catch (e: IOException) {
            AppLog.logErrorWithException(TAG, "result: IOException!", e)
            return MediatorResult.Error(e)
        } catch (e: HttpException) {
            AppLog.logErrorWithException(TAG, "result: HttpException!", e)
            return MediatorResult.Error(e)
        }
    }
}
