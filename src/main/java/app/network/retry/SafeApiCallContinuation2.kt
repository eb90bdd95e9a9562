package app.network.retry

import i90.c0_2
import kotlinx.coroutines.CoroutineScope

/**
 * Builds the block that runs [call] and returns its response.
 */
internal fun <T> safeApiCallResponse(
    call: suspend () -> c0_2<T>
): suspend CoroutineScope.() -> c0_2<T> = { call() }
