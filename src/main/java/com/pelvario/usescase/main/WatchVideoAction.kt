/*
 * Zero-argument callback that starts MainActivity's video-watching flow.
 */
package com.pelvario.usescase.main

class WatchVideoAction(val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.watchVideo()
    }
}
