package nl.talririx.parking.data.database.session.mediator

import android.util.Log
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import app.log2.AppLog
import app.network.retry.callWithRetry
import java.io.IOException
import nl.talririx.fmcore.models.data.sealed.ResultWrapper
import nl.talririx.parking.data.api.ParkingApiService
import nl.talririx.parking.data.database.ParkingDatabase
import nl.talririx.parking.data.model.session.SessionRemoteKeys
import nl.talririx.parking.domain.model.Norsavex4411Session
import nl.talririx.parking.domain.repository.session.DefaultSessionRepository
import org.joda.time.DateTime
import retrofit2.HttpException

@OptIn(ExperimentalPagingApi::class)
class NorsavexSessionRemoteMediator(
	val db: ParkingDatabase,
	private val api: ParkingApiService,
	private val since: DateTime,
) : RemoteMediator<Int, Norsavex4411Session>() {
	private val tag = "NorsavexSessionRemoteMediator"

	/**
	 * get the remote keys for the closest item to the current scroll position.
	 */
	private suspend fun getRemoteKeyClosestToCurrentPosition(state: PagingState<Int, Norsavex4411Session>): SessionRemoteKeys? {
		return state.anchorPosition?.let { position ->
			state.closestItemToPosition(position)?.id?.let { sessionId ->
				db.sessionRemoteKeysDao().remoteKeysSessionId(sessionId)
			}
		}
	}

	/**
	 * get the remote keys for the first item in the list.
	 */
	private suspend fun getRemoteKeyForFirstItem(state: PagingState<Int, Norsavex4411Session>): SessionRemoteKeys? {
		// Empty pages are skipped so the lookup uses a real item.
		return state.pages.firstOrNull { it.data.isNotEmpty() }?.data?.firstOrNull()?.id?.let { sessionId ->
			db.sessionRemoteKeysDao().remoteKeysSessionId(sessionId)
		}
	}

	/**
	 * get the remote keys for the last item in the list.
	 */
	private suspend fun getRemoteKeyForLastItem(state: PagingState<Int, Norsavex4411Session>): SessionRemoteKeys? {
		return state.pages.lastOrNull { it.data.isNotEmpty() }?.data?.lastOrNull()?.let { sessions ->
			Log.i(tag, "remote key for session: $sessions")
			sessions.id.let {
				db.sessionRemoteKeysDao().remoteKeysSessionId(it)
			}
		}
	}

	/**
	 * Always refresh on start, so cached rows are replaced by fresh server data.
	 */
	override suspend fun initialize(): InitializeAction = InitializeAction.LAUNCH_INITIAL_REFRESH

	/**
	 * Loads a page of [Norsavex4411Session] items from the [ParkingApiService], and saves them into
	 * the database.
	 *
	 * @param loadType see [LoadType]
	 * @param state see [PagingState]
	 *
	 * @return [MediatorResult] see [MediatorResult]
	 */
	override suspend fun load(
		loadType: LoadType,
		state: PagingState<Int, Norsavex4411Session>,
	): MediatorResult {
		// Determine the page number based on the loadType
		val page: Int = when (loadType) {
			LoadType.REFRESH -> {
				Log.i(tag, "loadType: refresh")
				// Get the closest item from the current scroll position and determine the next page
				val remoteKey = getRemoteKeyClosestToCurrentPosition(state)
				// Reload the page that holds the anchor item: a nextKey of 4 means that item came
				// from page 3. With no anchor or no stored key, loading starts at page 1.
				remoteKey?.nextKey?.minus(1) ?: 1 // Initial load starts from page 1
			}

			LoadType.PREPEND -> {
				Log.i(tag, "loadType: prepend")
				// Get the first item from the current list and determine the previous page
				val remoteKey = getRemoteKeyForFirstItem(state)
				// A missing key means nothing is loaded yet, so paging is not ended. A key with a
				// null prevKey means this is page 1, so the start is reached.
				val prevKey = remoteKey?.prevKey ?: return MediatorResult.Success(
					endOfPaginationReached = (remoteKey != null),
				)

				// If the previous key is not valid (i.e., less than 1), it means we have reached the start of the list
				if (prevKey < 1) return MediatorResult.Success(endOfPaginationReached = true)

				prevKey
			}

			LoadType.APPEND -> {
				Log.i(tag, "loadType: append")
				// Get the last item from the current list and determine the next page
				val remoteKey = getRemoteKeyForLastItem(state)
				// As with prepend, only a stored key with a null nextKey ends paging.
				remoteKey?.nextKey
					?: return MediatorResult.Success(endOfPaginationReached = (remoteKey != null))
			}
		}

		try {
			// Fetch the response from the API
			val response = callWithRetry {
				// Pages are 1-based. The date, page size and page number are all sent as strings.
				api.getNorsavexSessions(since.toString("yyyy-MM-dd"), state.config.pageSize.toString(), page.toString())
			}

			Log.i(tag, "response: $response")

			val result: Result<List<Norsavex4411Session>> = when (response) {
				is ResultWrapper.Success.ResponseWithData -> {
					// Successful response with data
					Result.success(response.data.content)
				}

				is ResultWrapper.Error -> {
					// Error response
					Result.failure(
						DefaultSessionRepository.SessionResponseException(
							code = response.code,
							errorBody = response.errorBody,
							message = response.message,
						),
					)
				}

				is ResultWrapper.Exception -> {
					// Exception occurred
					Result.failure(response.exception)
				}

				is ResultWrapper.Success.EmptyResponse -> {
					// Empty response, return an empty list
					Result.success(emptyList<Norsavex4411Session>())
				}
			}

			Log.i(tag, "result: $result")

			val sessions = result.getOrNull()

			if (sessions != null) {
				// Check if the end of pagination is reached
				val endOfPaginationReached = sessions.size < state.config.pageSize

				// Clearing and inserting share one transaction, so a refresh never leaves the
				// tables empty or holding a mix of old and new pages if a write fails.
				db.withTransaction {
					// If this is a refresh, clear existing data from the database
					if (loadType == LoadType.REFRESH) {
						db.sessionRemoteKeysDao().clearKeys()
						db.norsavexSessionDao().clearSessions()
					}

					// Calculate the previous and next page keys
					val prevKey = if (page == 1) null else page - 1
					val nextKey = if (endOfPaginationReached) null else page + 1

					// Map the retrieved sessions to remote keys and insert them into the database
					val keys = sessions.map {
						// Every session on a page gets the same keys, stored per session id, so
						// any loaded item can locate its page.
						SessionRemoteKeys(sessionId = it.id, prevKey = prevKey, nextKey = nextKey)
					}
					db.sessionRemoteKeysDao().insertAll(keys)
					db.norsavexSessionDao().insert(sessions)
				}

				// Return a success result with the endOfPaginationReached flag
				return MediatorResult.Success(endOfPaginationReached = endOfPaginationReached)
			} else {
				// Handle the failure result
				var error = result.exceptionOrNull()
				if (error != null) {
					Log.i(tag, "result: failed!")
					Log.i(tag, "sessions: $error")
				} else {
					Log.i(tag, "result: unknown error!")
					// This should never happen, as the result should always contain either
					// sessions or an exception.
					error = IllegalStateException(
						"[NorsavexSessionRemoteMediator] Loading of sessions failed for unknown reason",
					)
				}
				// Return an error result
				return MediatorResult.Error(error)
			}
		} catch (e: IOException) {
			// Only IOException and HttpException become MediatorResult.Error. Any other exception
			// is thrown to the caller.
			AppLog.logErrorWithException(tag, "result: IOException!", e)
			return MediatorResult.Error(e)
		} catch (e: HttpException) {
			AppLog.logErrorWithException(tag, "result: HttpException!", e)
			return MediatorResult.Error(e)
		}
	}
}
