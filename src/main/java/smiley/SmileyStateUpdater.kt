/*
 * Applied to the Rive view, each call either replays the current style when a flush was requested
 * or switches to a new target style, queues it and plays it; with no flush and an unchanged target
 * it does nothing.
 */
package smiley

import androidx.compose.runtime.MutableState
import app.log2.AppLog
import app.rive.runtime.kotlin.RiveAnimationView
import java.util.Queue

class SmileyStateUpdater(
    private val targetState: OverlayStyle,
    private val currentState: MutableState<OverlayStyle>,
    private val flushRequested: MutableState<Boolean>,
    private val queue: Queue<OverlayStyle>,
) : (RiveAnimationView) -> Unit {
    override fun invoke(smileyView: RiveAnimationView) {
        AppLog.debugTagged("Smiley", "${currentState.value}, $targetState")
        if (flushRequested.value) {
            playAnimation(queue, currentState.value, smileyView)
            // The flag is cleared so the flush runs only once.
            flushRequested.value = false
        } else if (currentState.value != targetState) {
            currentState.value = targetState
            // Styles with an empty inputName, or already waiting, are not queued, so repeated
            // updates add no duplicates.
            if (currentState.value.inputName.isNotEmpty() && !queue.contains(currentState.value)) {
                queue.add(currentState.value)
                AppLog.debugTagged("Smiley", "Added smileystate to queue: ${currentState.value}")
            }
            playAnimation(queue, currentState.value, smileyView)
        }
    }
}
