// Stand-in for Rive's file controller (app.rive:rive-android, not served by Maven): only its
// listener contract, which RiveAnimationView calls.
package app.rive.runtime.kotlin.controllers

import app.rive.runtime.kotlin.core.PlayableInstance

class RiveFileController {

    interface Listener {
        fun notifyPlay(animation: PlayableInstance)

        fun notifyPause(animation: PlayableInstance)

        fun notifyStop(animation: PlayableInstance)

        fun notifyLoop(animation: PlayableInstance)

        fun notifyStateChanged(stateMachineName: String, stateName: String)

        fun notifyAdvance(elapsed: Float) {}
    }
}
