/*
 * Runs one callback chosen by kind. Kind 0 takes a VMSMaxSpeed and makes the RoadInfoService
 * payload reapply its max speed. Any other kind drives the SoundPlayer payload's player from a
 * MediaPlayerAction.
 */
package app.roadinfo

import app.device2.SoundPlayer
import nl.talririx.fmcore.models.data.VMSMaxSpeed
import nl.talririx.fmcore.models.eventbuses.MediaPlayerAction

internal class ActionHandler(
    private val payload: Any,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // The cast only checks the argument's type and its value is never read; any other
                // argument throws ClassCastException.
                p1 as VMSMaxSpeed
                (payload as RoadInfoService).applyMaxSpeed()
            }

            else -> {
                p1 as MediaPlayerAction
                val player = (payload as SoundPlayer).player
                when (p1) {
                    MediaPlayerAction.PAUSE -> {
                        player.pause()
                    }

                    MediaPlayerAction.RESUME -> {
                        player.start()
                    }

                    // STOP does not stop the player directly; it passes the player to the
                    // SoundPlayer's onCompletion.
                    MediaPlayerAction.STOP -> {
                        (payload as SoundPlayer).onCompletion(
                            (payload as SoundPlayer).player
                        )
                    }

                    else -> {}
                }
            }
        }
    }
}
