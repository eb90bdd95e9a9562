/*
 * Takes the view model's rating state out of its sending phase after a fixed wait. The value is
 * read after the wait, so fields changed meanwhile are kept.
 */
package galsafen

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ResetRateStateCoroutine(
    private val viewModel: GalsaFenViewModel
) : suspend (CoroutineScope) -> Unit {

    /**
     * Clears ratingState's sending flag after 5000 ms (5 s).
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        delay(5000L)
        viewModel.ratingState.value = viewModel.ratingState.value.copy(sending = false)
    }
}
