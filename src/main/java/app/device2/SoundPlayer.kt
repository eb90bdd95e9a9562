/*
 * Plays one sound file with its own MediaPlayer and then calls onDone. SoundPlayerStarter builds
 * the player, sets attributes, volume and data source, and starts asynchronous preparation, after
 * which onPrepared starts playback. Completion, errors, a STOP message on the media player bus and
 * setup failures all lead to onCompletion. onCompletion releases the player, timer and descriptor
 * and then invokes onDone. With forceFocus the file comes from the assets and a timer schedules
 * StopMediaTask after ten seconds.
 */
package app.device2

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import app.device2.AppAudioManager.Companion.audioLog
import app.eventbus.SubscriptionManager
import app.io2.IoUtils
import app.progress.PrefKeys
import nl.talririx.fmcore.managers.test.AudioTestManager
import nl.talririx.fmcore.models.enums.RelativeVolumeType
import nl.talririx.fmcore.models.eventbuses.MediaPlayerAction
import nl.talririx.fmcore.models.eventbuses.MediaPlayerBusKt
import java.util.Timer

internal class SoundPlayer private constructor(
    context: Context,
    soundFile: String,
    attributes: AudioAttributes,
    forceFocus: Boolean,
    onDone: () -> Unit
) : MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
    private val onDone: () -> Unit

    private val subscriptions = SubscriptionManager()
    @JvmField
    internal val player = MediaPlayer()

    /**
     * Only opened for forceFocus with a non-blank name, from assets under audio/; an opening
     * failure is logged and leaves it null, which makes the starter finish at once.
     */
    private val descriptor = when {
        forceFocus && !soundFile.isBlank() -> try {
            context.assets.openFd("audio/$soundFile")
        } catch (e: Exception) {
            audioLog.error("[SoundPlayer] Exception getting sound file descriptor for file $soundFile: $e")
            null
        }
        else -> null
    }

    private val timeout = Timer()

    /**
     * The audio test setting wins; otherwise forceSystemVolume maps the relative volume, e.g.
     * NORMAL to 0.75 on both channels; null leaves the player's default volume.
     */
    private val volume: Float? = when {
        AudioTestManager.isEnabled(context) -> {
            AudioTestManager.getTestRelativeVolume(context)
        }
        PrefKeys.forceSystemVolume.get(context) -> when (RelativeVolumeType.fromIndex(PrefKeys.relativeVolume.get(context))) {
            RelativeVolumeType.LOWER -> 0.25f
            RelativeVolumeType.NORMAL -> 0.75f
            RelativeVolumeType.LOUDER -> 1f
        }
        else -> null
    }

    override fun onCompletion(mediaPlayer: MediaPlayer?) {
        val player = player

        // Cleared first so bus messages no longer reach a player that is about to be released.
        subscriptions.clear()

        // Release errors are only logged, so onDone still runs and the queue behind this sound
        // keeps moving.
        try {
            player.reset()
            player.release()
            timeout.cancel()
            descriptor?.let { IoUtils.closeSafely(it, null) }
            audioLog.info("[SoundPlayer] Media player released")
        } catch (e: Exception) {
            audioLog.error("[SoundPlayer] Error releasing media player: $e")
        }

        onDone()
    }

    override fun onError(mediaPlayer: MediaPlayer?, what: Int, extra: Int): Boolean {
        // An error takes the same release path as a normal end.
        onCompletion(player)
        return false
    }

    override fun onPrepared(mediaPlayer: MediaPlayer?) {
        player.start()
        audioLog.info("[SoundPlayer] Media player has started.")
    }

    internal object SoundPlayerStarter {
        fun play(context: Context, soundFile: String, attributes: AudioAttributes, forceFocus: Boolean, onDone: () -> Unit) {
            val player = SoundPlayer(context, soundFile, attributes, forceFocus, onDone)

            val mediaPlayer = player.player
            val descriptor = player.descriptor

            when {
                // A forced asset that could not be opened skips playback but still completes, so
                // onDone fires.
                forceFocus && descriptor == null -> {
                    player.onCompletion(mediaPlayer)
                    return
                }
                else -> {
                    audioLog.info("[SoundPlayer] Setting up media player.")
                    try {
                        mediaPlayer.setAudioAttributes(attributes)
                        player.volume?.let {
                            mediaPlayer.setVolume(it, it)
                        }
                        when (descriptor) {
                            // Without a descriptor, soundFile is handed to MediaPlayer as a path
                            // or URI string.
                            null -> mediaPlayer.setDataSource(soundFile)
                            else -> {
                                mediaPlayer.setDataSource(descriptor.fileDescriptor, descriptor.startOffset, descriptor.length)
                            }
                        }
                        mediaPlayer.setOnPreparedListener(player)
                        mediaPlayer.setOnCompletionListener(player)
                        mediaPlayer.setOnErrorListener(player)
                        mediaPlayer.prepareAsync()
                        audioLog.info("[SoundPlayer] Media player preparation has started.")
                    } catch (e: Exception) {
                        audioLog.error("[SoundPlayer] Error preparing media player: ${e.toString()}")
                        // A setup failure completes at once instead of leaving the chain waiting.
                        player.onCompletion(mediaPlayer)
                        return
                    }
                }
            }

            if (forceFocus) {
                // Scheduled only after preparation started without error; onCompletion cancels
                // this timer.
                player.timeout.schedule(StopMediaTask(player), 10000)
            }
        }
    }

    /**
     * Runs after the property initializers above, so player already exists when the bus
     * subscription uses it.
     */
    init {
        this.onDone = onDone

        subscriptions.add(MediaPlayerBusKt.getBusMediaPlayer().subscribe { message ->
            when (message) {
                MediaPlayerAction.RESUME -> player.start()
                MediaPlayerAction.PAUSE -> player.pause()
                MediaPlayerAction.STOP -> onCompletion(player)
            }
        })
    }
}
