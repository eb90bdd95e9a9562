package app.parking.ui

import kotlinx.coroutines.CoroutineScope

/**
 * Runs a callback inside a coroutine.
 */
class RunCallbackCoroutine(private val callback: () -> Unit) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is unused; the callback runs on the dispatcher this coroutine was launched with.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        callback.invoke()
    }
}
