/*
 * Waits twenty seconds, then clears the view model's speed camera; cancellation during the wait
 * skips clearing.
 */
package app.content.signal

import kotlinx.coroutines.delay
import nl.talririx.content.presentation.top_content.signal.SignalViewModel

@Suppress("MagicNumber")
class FooterBinding(private val viewModel: SignalViewModel) {
    suspend operator fun invoke() {
        delay(20000)
        viewModel.clearSpeedCam()
    }
}
