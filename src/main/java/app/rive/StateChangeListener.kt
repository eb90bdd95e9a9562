/*
 * Turns Rive controller events into one callback that receives the name of each state a state
 * machine enters; the other playback events do nothing.
 */
package app.rive

import app.rive.runtime.kotlin.controllers.RiveFileController
import app.rive.runtime.kotlin.core.PlayableInstance

class StateChangeListener(val onStateChanged: (String) -> Unit) : RiveFileController.Listener {
    override fun notifyAdvance(elapsed: Float) {
        super.notifyAdvance(elapsed)
    }

    override fun notifyLoop(animation: PlayableInstance) {
    }

    override fun notifyPause(animation: PlayableInstance) {
    }

    override fun notifyPlay(animation: PlayableInstance) {
    }

    /**
     * The stateMachineName is dropped, so callers get only the state name.
     */
    override fun notifyStateChanged(stateMachineName: String, stateName: String) {
        onStateChanged(stateName)
    }

    override fun notifyStop(animation: PlayableInstance) {
    }
}
