/*
 * Advances the loader's angle at most once: when animate is true it waits 16 ms, then adds
 * startProgress to the state.
 */
package app.compose.defaults

import androidx.compose.runtime.MutableFloatState
import kotlinx.coroutines.delay

/**
 * Only relevant when `animate == true`.
 */
internal object LoaderSpinnerContinuation {

    suspend fun run(
        animate: Boolean,
        startProgress: Float,
        progressState: MutableFloatState
    ) {
        if (animate) {
            delay(16)
            progressState.floatValue += startProgress
        }
    }
}
