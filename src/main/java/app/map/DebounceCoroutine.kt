/*
 * Suspends for durationMs, then calls function; cancellation during the delay skips the call.
 */
package app.map

import kotlinx.coroutines.delay

class DebounceCoroutine(private val durationMs: Long, private val function: () -> Unit) {
    suspend fun run() {
        delay(durationMs)
        function()
    }
}
