package smiley

import app.log2.AppLog
import kotlinx.coroutines.delay
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Wakes the smiley up when it becomes visible and lets it wave once.
 */
class VisibilityWaveAction(private val viewModel: SmileyViewModel) {
    suspend operator fun invoke() {
        AppLog.debugTagged("Smiley", "is visible to user")
        viewModel.setState(OverlayStyle.WAKE_UP)
        delay(3.toDuration(DurationUnit.SECONDS))
        // Later visibility changes only wake up; a tick during the delay may already replace
        // WAKE_UP.
        if(!viewModel.hasWaved) {
            viewModel.setState(OverlayStyle.WAVE)
            viewModel.hasWaved = true
        }
    }
}
