/*
 * Pages through parking sessions from a fixed start date by calling the sessions endpoint with a
 * page number and a size. load turns the ResultWrapper from safeApiCall into a Result, then into a
 * Paging LoadResult. Pages are numbered from 1, and the next key moves ahead by the number of
 * PAGE_SIZE blocks the request covered.
 */
package nl.talririx.parking.domain.model.session

import androidx.paging.PagingSource
import androidx.paging.PagingState
import java.io.IOException
import javax.inject.Inject
import app.network.retry.safeApiCall
import nl.talririx.fmcore.models.data.sealed.ResultWrapper
import nl.talririx.parking.data.api.ParkingApiService
import nl.talririx.parking.data.model.reponse.Parking4411ResponseSessions
import nl.talririx.parking.domain.model.Parking4411Session
import nl.talririx.parking.domain.repository.session.DefaultSessionRepository
import org.joda.time.DateTime
import retrofit2.HttpException

class SessionPagingSource @Inject constructor(
    private val api: ParkingApiService,
    private val startingAt: DateTime
) : PagingSource<Int, Parking4411Session>() {

    /**
     * Finds the anchor page's key from its neighbours: prevKey 2 gives 3, or without a prevKey,
     * nextKey 4 gives 3. A null anchor or no nearby page yields null, so the refresh starts at
     * page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, Parking4411Session>): Int? =
        state.anchorPosition?.let { position ->
            state.closestPageToPosition(position)?.prevKey?.let { it + 1 }
                ?: state.closestPageToPosition(position)?.nextKey?.let { it - 1 }
        }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Parking4411Session> {
        val page = params.key ?: PAGE_INDEX_START
        return try {
            val response = safeApiCall {
                api.getSessions(
                    startingAt.toString("yyyy-MM-dd"),
                    page.toString(),
                    params.loadSize.toString(),
                )
            }
            val result: Result<List<Parking4411Session>> = when (response) {
                is ResultWrapper.Success.ResponseWithData ->
                    Result.success((response.data as Parking4411ResponseSessions).content)
                is ResultWrapper.Error ->
                    Result.failure(
                        DefaultSessionRepository.SessionResponseException(
                            response.code,
                            response.errorBody,
                            response.message
                        )
                    )
                is ResultWrapper.Exception ->
                    Result.failure(response.exception)
                is ResultWrapper.Success.EmptyResponse ->
                    Result.success(emptyList())
            }
            // The returns inside onSuccess and onFailure leave load directly, so the line after
            // them is reached only if neither callback ran.
            result.onSuccess { content ->
                return LoadResult.Page(
                    data = content,
                    prevKey = if (page != PAGE_INDEX_START) page - 1 else null,
                    nextKey = if (content.isEmpty()) null else page + params.loadSize / PAGE_SIZE
                )
            }.onFailure {
                return LoadResult.Error(it)
            }
            LoadResult.Error(IllegalStateException("[SessionPagingSource] Loading of sessions failed for unknown reason"))
        } catch (ioException: IOException) {
            LoadResult.Error(ioException)
        } catch (httpException: HttpException) {
            LoadResult.Error(httpException)
        }
    }

    companion object {
        const val PAGE_SIZE = 100
        const val PAGE_INDEX_START = 1
    }
}
