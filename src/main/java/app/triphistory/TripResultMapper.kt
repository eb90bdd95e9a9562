/*
 * Converts the ResultWrapper of a trip back-end call into a Kotlin Result. The data is kept on
 * success, and every other outcome becomes a TripHistoryException.
 */
package app.triphistory

import java.net.UnknownHostException
import nl.talririx.fmcore.models.data.sealed.ResultWrapper
import nl.talririx.triphistory.domain.model.TripHistoryException

/**
 * Turns the outcome of a trip back-end call into a Result: the data on success, else the
 * TripHistoryException its status stands for.
 */
object TripResultMapper {
    /**
     * A success without a body still fails, as EmptyResponse. Error codes not listed below fall
     * through to General with the code kept, e.g. 503 becomes General(503). A thrown
     * UnknownHostException, which is raised when a host name cannot be resolved, becomes
     * NoInternet.
     */
    fun <T : Any> toResult(result: ResultWrapper<T>): Result<T> =
        when (result) {
            is ResultWrapper.Success.ResponseWithData -> Result.success(result.data)
            is ResultWrapper.Success.EmptyResponse -> Result.failure(TripHistoryException.EmptyResponse)
            is ResultWrapper.Error -> Result.failure(
                when (result.code) {
                    // A 204 that comes in as an Error maps to NoContent, which is separate from
                    // the EmptyResponse success case.
                    204 -> TripHistoryException.NoContent
                    400 -> TripHistoryException.BadRequest
                    404 -> TripHistoryException.NotFound
                    409 -> TripHistoryException.OverlappingTrips
                    500 -> TripHistoryException.ServerError
                    else -> TripHistoryException.General(result.code)
                },
            )
            is ResultWrapper.Exception ->
                Result.failure(
                    if (result.exception is UnknownHostException) TripHistoryException.NoInternet else TripHistoryException.General(result.resultCode),
                )
        }
}
