/*
 * Kind 0 returns the argument cast to String; other kinds cast to PlaybackRequest and return true.
 */
package app.whatsnew.util

import app.device2.AppAudioManager

class SwitchLambda(private val kind: Int) : (Any) -> Any {
    override fun invoke(obj: Any): Any = when (kind) {
        0 -> (obj as String)
        else -> {
            obj as AppAudioManager.PlaybackRequest
            true
        }
    }
}
