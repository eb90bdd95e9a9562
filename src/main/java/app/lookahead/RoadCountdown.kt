package app.lookahead

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.delay

/**
 * Executes a short delayed reset for a mutable road countdown state.
 *
 * The countdown is only processed when its current value is between 1 and 4;
 * once the delay elapses, the countdown is reset to 0.
 *
 * @property countdown State holding the current countdown value.
 */
internal class RoadCountdown(
    private val countdown: MutableIntState,
) {
    /**
     * When the current countdown is between 1 and 4, waits one second and then resets the
     * countdown back to 0.
     */
    suspend fun run() {
        // Values outside 1..4, including 0 and negatives, return at once untouched. Otherwise the
        // value becomes 0 after one second even if it changed meanwhile, unless the coroutine is
        // cancelled first.
        if (countdown.intValue in 1..4) {
            delay(1000)
            countdown.intValue = 0
        }
    }
}
