/*
 * Runs a Retrofit call and turns its outcome into a ResultWrapper. A successful response becomes
 * data or an empty success, depending on the body. An error response becomes Error, and a thrown
 * exception becomes Exception. Non-400 error responses and exceptions are retried by recursion,
 * waiting delayMs before each attempt, until retries reaches zero.
 */
package landeto.cits.sdk.core.utils

import landeto.cits.sdk.core.interfaces.CITSLogger
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import retrofit2.Response

private const val BYTE_ARRAY_SIZE = 4096
private const val TAG = "[NetworkUtil]"

/**
 * With retries = 2 the block runs at most three times, and a zero or negative count means a single
 * attempt.
 */
suspend fun <T> safeApiCall(
    retries: Int = 0,
    delayMs: Long = 0L,
    block: suspend () -> Response<T>
): ResultWrapper<T> {
    return try {
        val response = block()
        if (response.isSuccessful) {
            // A successful response with a null body yields EmptyResponse with the status code
            // instead of failing.
            response.body()?.let {
                ResultWrapper.Success.ResponseWithData(
                    data = it,
                    code = response.code()
                )
            } ?: ResultWrapper.Success.EmptyResponse(
                code = response.code()
            )
        } else {
            // A 400 response is returned as an error without retrying.
            if (response.code() == 400) {
                ResultWrapper.Error(
                    code = response.code(),
                    message = response.message(),
                    errorBody = response.errorBody()?.string(),
                )
            } else if (retries > 0) {
                CITSLogger.logInfo(TAG, "Error response, retrying api call: $block")
                delay(delayMs)
                // Each retry recurses with one fewer retry and the same delay, so the waits do not
                // grow.
                safeApiCall(
                    retries = retries - 1,
                    delayMs = delayMs,
                    block = block
                )
            } else {
                ResultWrapper.Error(
                    code = response.code(),
                    message = response.message(),
                    errorBody = response.errorBody()?.string(),
                )
            }
        }
    } catch (e: Exception) {
        // Rethrows cancellation when the coroutine is no longer active, so a cancelled call is
        // neither retried nor wrapped as an exception.
        currentCoroutineContext().ensureActive()
        if (retries > 0) {
            CITSLogger.logInfo(TAG, "Exception, retrying api call: $block")
            delay(delayMs)
            safeApiCall(
                retries = retries - 1,
                delayMs = delayMs,
                block = block
            )
        } else {
            ResultWrapper.Exception(e)
        }
    }
}
