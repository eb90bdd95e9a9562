/*
 * Runs a Retrofit call and maps it to a ResultWrapper, making up to retries + 1 attempts. Both
 * error responses and thrown exceptions trigger a retry. A successful response with a null body
 * becomes EmptyResponse carrying the HTTP code.
 */
package com.landeto.hypervisor_core.utils

import com.landeto.hypervisor_core.logger.HypervisorLogger
import com.landeto.hypervisor_core.models.data.ResultWrapper
import retrofit2.Response
import kotlin.coroutines.cancellation.CancellationException

private const val TAG = "[SAFE_API_CALL]"

suspend fun <T : Any> safeApiCall(
    retries: Int = 0,
    apiCall: suspend () -> Response<T>
): ResultWrapper<T> {
    return try {
        val response = apiCall()
        // isSuccessful on the raw response is true for codes 200 to 299.
        if (response.raw().isSuccessful) {
            val body: T? = response.body()

            if (body != null) {
                ResultWrapper.Success.ResponseWithData(body, response.raw().code)
            } else {
                ResultWrapper.Success.EmptyResponse(response.raw().code)
            }
        } else {
            if (retries > 0) {
                HypervisorLogger.logInfo(
                    TAG,
                    "Error response, retrying api call: " + "$apiCall"
                )
                // Retries immediately with one fewer retry, e.g. retries = 2 allows three attempts
                // before Error is returned.
                safeApiCall(retries - 1, apiCall)
            } else {
                ResultWrapper.Error(
                    response.raw().code,
                    response.raw().message,
                    response.errorBody()
                )
            }
        }
    } catch (e: CancellationException) {
        // Rethrown so coroutine cancellation is never retried or wrapped.
        throw e
    } catch (e: Exception) {
    if (retries > 0) {
            HypervisorLogger.logInfo(
                TAG,
                "Exception, retrying api call: " + "$apiCall"
            )
            safeApiCall(retries - 1, apiCall)
        } else {
            // -1 stands in for the HTTP code because no response was received.
            ResultWrapper.Exception(e, -1)
        }
    }
}
