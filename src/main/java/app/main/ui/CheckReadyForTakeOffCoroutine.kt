/*
 * Suspends until the view model reports take-off ready, then runs the callback, but only if the
 * ready state is already true on entry.
 */
package app.main.ui

import nl.talririx.fmx.activities.main.MainViewModel

class CheckReadyForTakeOffCoroutine(
    val viewModel: MainViewModel,
    val onReady: OnReadyCallback
) {
    suspend fun checkReadyForTakeOff() {
        if (!viewModel.takeOffReady.state.value) return

        viewModel.awaitTakeOffReady()

        onReady.invoke()
    }
}
