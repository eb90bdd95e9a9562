/*
 * Acts as a suspend function of a coroutine scope that waits a quarter second and then animates
 * the given sheet state holder to half-expanded.
 */
package app.parking.ui

import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope
import bottomsheet.SheetStateHolder
import kotlin.time.Duration.Companion.milliseconds

/** Runs coroutine logic related to delayed half expand. */
class DelayedHalfExpandCoroutine(
    private val sheetState: SheetStateHolder<SheetState2>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // The delay is cancellable, so cancelling the calling scope during this wait skips the
        // animation.
        delay(250.milliseconds)

        sheetState.state.animateTo(SheetState2.HalfExpanded)
    }
}
