package app.network.retry

import retrofit2.Response
import kotlinx.coroutines.CoroutineScope

/**
 * Builds the block that runs [call] and returns its response.
 */
internal fun <T> safeApiCallResponse(
    call: suspend () -> Response<T>
): suspend CoroutineScope.() -> Response<T> = { call() }
