package app.parking.ui

import kotlinx.coroutines.CoroutineScope
import map.ParkingResetAction

/**
 * Runs the completion callback inside a coroutine.
 *
 * @param onFinished callback to run.
 */
class RunCompletionCoroutine(private val onFinished: ParkingResetAction) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is ignored; onFinished runs on the dispatcher this coroutine was launched with.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        onFinished()
    }
}
