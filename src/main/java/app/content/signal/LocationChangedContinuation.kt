/*
 * Suspending callable that invalidates the view model's active signal models each time it is
 * invoked.
 */
package app.content.signal

import nl.talririx.content.presentation.top_content.signal.SignalViewModel

class LocationChangedContinuation(private val viewModel: SignalViewModel) {
    suspend operator fun invoke() {
        viewModel.invalidateActiveSignalModels()
    }
}
