/*
 * Loads pages of sessions that start from a fixed date, passing the date, page number and load
 * size to the API. Each response goes through safeApiCall, and its wrapper case is turned into a
 * Result. That Result then becomes either a Page or an Error. Page keys are 1-based indices.
 * getRefreshKey rebuilds a key from the pages next to the anchor, so a refresh resumes near the
 * visible position.
 */
package nl.talririx.parking.domain.model.session

import androidx.paging.PagingSource
import androidx.paging.PagingState
import java.io.IOException
import javax.inject.Inject
import app.network.retry.safeApiCall
import nl.talririx.fmcore.models.data.sealed.ResultWrapper
import nl.talririx.parking.data.api.ParkingApiService
import nl.talririx.parking.domain.model.Norsavex4411Session
import nl.talririx.parking.domain.repository.session.DefaultSessionRepository
import org.joda.time.DateTime
import retrofit2.HttpException

class NorsavexSessionPagingSource @Inject constructor(
    private val api: ParkingApiService,
    private val startingAt: DateTime,
) : PagingSource<Int, Norsavex4411Session>() {

    /**
     * A neighbouring page's prevKey 2 gives refresh key 3; failing that, nextKey 3 gives 2. With
     * no anchor, it returns null and the refresh starts again from the first page.
     */
    override fun getRefreshKey(state: PagingState<Int, Norsavex4411Session>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Norsavex4411Session> {
        // A null key marks the initial load, which starts at PAGE_INDEX_START.
        val page = params.key ?: PAGE_INDEX_START

        return try {
            val response = safeApiCall {
                api.getNorsavexSessions(
                    startingAt.toString("yyyy-MM-dd"),
                    page.toString(),
                    params.loadSize.toString(),
                )
            }

            // Every ResultWrapper case is handled. An empty response counts as success with no
            // items, so it ends paging instead of raising an error.
            val result: Result<List<Norsavex4411Session>> = when (response) {
                is ResultWrapper.Success.ResponseWithData -> Result.success(response.data.content)
                is ResultWrapper.Error -> Result.failure(
                    DefaultSessionRepository.SessionResponseException(
                        response.code,
                        response.errorBody,
                        response.message,
                    )
                )
                is ResultWrapper.Exception -> Result.failure(response.exception)
                is ResultWrapper.Success.EmptyResponse -> Result.success(emptyList())
            }

            if (result.isSuccess) {
                val items = result.getOrThrow()

                // nextKey moves ahead by loadSize / PAGE_SIZE pages. For example, page 1 with
                // loadSize 300 gives nextKey 4, and page 2 with loadSize 100 gives 3. prevKey is
                // null on page 1 so paging stops going backward.
                LoadResult.Page(
                    data = items,
                    prevKey = if (page == PAGE_INDEX_START) {
                        null
                    } else {
                        page - 1
                    },
                    // ensure we don't keep asking for new pages if the last page was empty
                    nextKey = if (items.isEmpty()) null else page + (params.loadSize / PAGE_SIZE),
                )
            } else {
                // A failed Result with no exception still becomes an Error, using a fallback
                // IllegalStateException.
                result.exceptionOrNull()?.let { LoadResult.Error(it) } ?: let {
                    LoadResult.Error(IllegalStateException("[NorsavexSessionPagingSource] Loading of norsavex sessions failed for unknown reason"))
                }
            }
        } catch (e: IOException) {
            // IOException and HttpException thrown outside the wrapped call are returned as an
            // Error. Any other exception propagates.
            LoadResult.Error(e)
        } catch (e: retrofit2.HttpException) {
            LoadResult.Error(e)
        }
    }

    companion object {
        const val PAGE_INDEX_START = 1
        /**
         * Used as the divisor that turns loadSize into a page step.
         */
        const val PAGE_SIZE = 100
    }
}
