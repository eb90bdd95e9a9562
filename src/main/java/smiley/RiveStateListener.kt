/*
 * Reacts to Rive controller events so that the end of an animation, by pause or stop, polls the
 * next style from the shared queue when there is one and then calls playAnimation with the queue,
 * the current style and the view; loop and play events are ignored and state changes are only
 * logged.
 */
package smiley

import androidx.compose.runtime.MutableState
import app.log2.AppLog
import app.rive.runtime.kotlin.RiveAnimationView
import app.rive.runtime.kotlin.controllers.RiveFileController
import app.rive.runtime.kotlin.core.PlayableInstance
import java.util.Queue

//der als Nebeneffekt mit dem Riveview interagiert

class RiveStateListener(
    private val queue: Queue<OverlayStyle>,
    private val view: RiveAnimationView,
    private val currentState: MutableState<OverlayStyle>,
) : RiveFileController.Listener {
    override fun notifyAdvance(elapsed: Float) {
        super.notifyAdvance(elapsed)
    }

    override fun notifyLoop(animation: PlayableInstance) {
    }

    override fun notifyPause(animation: PlayableInstance) {
        AppLog.debugTagged("Smiley", "animation paused")
        // On an empty queue the poll is skipped, but playAnimation still runs with whatever
        // currentState holds.
        if (queue.isNotEmpty()) {
            pollFromQueue(queue)
        }
        playAnimation(
            queue,
            currentState.value,
            view,
        )
    }

    override fun notifyPlay(animation: PlayableInstance) {
    }

    override fun notifyStateChanged(stateMachineName: String, stateName: String) {
        AppLog.debugTagged("Smiley", "animation state changed: $stateMachineName - $stateName")
    }

    override fun notifyStop(animation: PlayableInstance) {
        AppLog.debugTagged("Smiley", "animation stopped")
        // Same steps as on pause, so either way an animation ends advances the queue.
        if (queue.isNotEmpty()) {
            pollFromQueue(queue)
        }
        playAnimation(
            queue,
            currentState.value,
            view,
        )
    }

}
