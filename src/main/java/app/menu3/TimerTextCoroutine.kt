package app.menu3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Adds one second to the elapsed time after a one-second delay, if the scope is still active.
 */
private suspend fun CoroutineScope.runTimerTick(state: MutableState<Long>) {
    // Once the scope is cancelled, the tick neither waits nor adds time.
    if (isActive) {
        delay(1000L)
        // If cancellation comes during the delay, delay throws and this increment is skipped.
        state.value += 1000L
    }
}
