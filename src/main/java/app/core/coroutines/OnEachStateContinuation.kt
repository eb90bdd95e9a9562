package app.core.coroutines

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onEach

/**
 * Runs [action] for each value emitted by this StateFlow.
 *
 * @param action the block to execute when a value arrives.
 */
fun <T> StateFlow<T>.onEachState(action: suspend (value: T) -> Unit): Flow<T> {
    // The action runs only while the returned flow is collected. StateFlow skips consecutive equal
    // values.
    return this.onEach { action(it) }
}
