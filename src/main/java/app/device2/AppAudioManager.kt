/*
 * Plays queued requests one at a time. playNext polls a request, picks a stream from the sound
 * settings and requests audio focus. It then plays the sound file through SoundPlayer and hands
 * over to TtsSpeakTask for the text. Each request's onDone is wrapped so it also calls playNext,
 * which keeps the chain going until the queue is empty and isPlaying drops back to false. Focus is
 * given back only when nothing is queued, and reset then undoes any Bluetooth SCO and speaker
 * routing.
 */
package app.device2

import android.content.Context
import android.content.IntentFilter
import android.media.AudioAttributes
import android.media.AudioDeviceInfo
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import app.core.coroutines.getAudioManager
import app.core.coroutines.ScoReceiverUnregisterAction
import app.lazy.SingletonHolder
import app.log2.AppLog
import app.preferences.ext.AppPreferences
import app.preferences.ext.AppDataStore
import app.settings5.AppPreferences as SoundPreferences
import kotlinx.coroutines.runBlocking
import language.Language
import nl.talririx.fmcore.extensions.BluetoothScoReceiver
import org.slf4j.Logger
import java.util.ArrayDeque

/**
 * Plays the app's sounds and spoken texts one request at a time: the request's sound file first,
 * then its text through TTS, each on the stream the sound settings choose, with audio focus held
 * while something plays (other apps duck when ducking is on, else they pause).
 */
class AppAudioManager(private val context: Context) : AudioPlayer {

    /**
     * soundFile plays first, then text; forceFocus makes SoundPlayer load the file from the app
     * assets and arm its timeout, and onDone runs after both parts.
     */
    class PlaybackRequest(
        @JvmField val soundFile: String? = null,
        @JvmField val text: String? = null,
        @JvmField val forceFocus: Boolean = false,
        @JvmField val language: Language? = null,
        @JvmField val onDone: (() -> Unit)? = null
    )

    /**
     * play and speak change queue and check isPlaying only inside posts to this main-looper
     * handler.
     */
    @JvmField
    val handler = Handler(Looper.getMainLooper())

    val ttsManager: TtsManager = TtsManager.factory.getInstance(context)

    private val audioManager: AudioManager = context.getAudioManager()
    private val duckingEnabled = DuckingEnabledCoroutine(AppPreferences(AppDataStore.getDataStore2(context)))
    /**
     * Waiting requests in FIFO order; the request being played has already been polled out, so it
     * is not in here.
     */
    val queue = ArrayDeque<PlaybackRequest>()
    /**
     * Set while an SCO connection started by updateAudioFocus is pending or active; reset
     * unregisters it and sets it back to null.
     */
    private var scoReceiver: BluetoothScoReceiver? = null

    var isPlaying = false

    val isReady: Boolean
        get() = ttsManager.isAvailable

    init {
        if (ttsManager.textToSpeech == null) {
            ttsManager.initTts()
        }
    }

    /**
     * When a request is already playing, new ones only wait; its wrapped onDone reaches them
     * through playNext.
     */
    fun play(vararg requests: PlaybackRequest) {
        handler.post {
            queue.addAll(requests)
            if (!isPlaying) {
                playNext()
            }
        }
    }

    override fun playSound(str: String, onDone: Function0<*>?) {
        // The Function0<*> callback is wrapped so its result is discarded and it fits the () ->
        // Unit slot.
        play(PlaybackRequest(str, null, true, null, onDone?.let { { it.invoke(); Unit } }))
    }

    override fun speak(
        text: String,
        streamType: String?,
        language: Language?,
        ignoreCurrent: Boolean,
        continueCurrent: Boolean,
        dropCurrent: Boolean,
        onDone: Function0<Unit>?
    ) {
        handler.post {
            // Only waiting requests are cleared; one that is already playing finishes.
            if (dropCurrent) {
                queue.clear()
            }
            // When busy and ignoreCurrent is false, the text is dropped and onDone runs at once as
            // if it had been spoken; otherwise play posts again, so the request joins the queue on
            // a later handler turn.
            if (ignoreCurrent || !isPlaying) {
                play(PlaybackRequest(null, text, false, language, onDone))
            } else {
                onDone?.invoke()
            }
        }
    }

    /**
     * ignoreCurrent is true, so the text is always queued.
     */
    fun speak(text: String) = speak(text, null, null, true, true, false, null)

    private fun playNext() {
        val request = queue.poll()
        if (request == null) {
            isPlaying = false
            return
        }
        isPlaying = true
        // The stream is read again for every request, so settings changed mid-queue apply from the
        // next request on.
        val streamType = streamType()
        val attributes = AudioAttributes.Builder().setLegacyStreamType(streamType).build()
        updateAudioFocus(attributes, streamType, true)
        // Copies the request with an onDone that runs the caller's callback first and then starts
        // the next request.
        val current = PlaybackRequest(request.soundFile, request.text, request.forceFocus, request.language) {
            request.onDone?.invoke()
            playNext()
        }
        val afterSound = TtsSpeakTask(streamType, attributes, current, this)
        val soundFile = request.soundFile
        if (soundFile != null) {
            SoundPlayer.SoundPlayerStarter.play(context, soundFile, attributes, request.forceFocus, afterSound)
        } else {
            afterSound.invoke()
        }
    }

    /**
     * Media when the user forces it or a Bluetooth output is connected, the alarm stream when the
     * user forces that, else the stream stored for the current output.
     */
    private fun streamType(): Int = when {
        // Checked in this order, so with both force flags on the media stream wins; a Bluetooth
        // output reads its own stored stream (default music), any other output the general one
        // (default alarm).
        SoundPreferences.getBooleanPref(context, SoundPreferences.forceMediaStream) -> AudioManager.STREAM_MUSIC
        SoundPreferences.getBooleanPref(context, SoundPreferences.forceAlarmStream) -> AudioManager.STREAM_ALARM
        isBluetoothOutputConnected() ->
            SoundPreferences.getIntPref(context, SoundPreferences.forceAudioStreamBluetooth, AudioManager.STREAM_MUSIC)
        else -> SoundPreferences.getIntPref(context, SoundPreferences.forceAudioStream, AudioManager.STREAM_ALARM)
    }

    private fun isBluetoothOutputConnected(): Boolean =
        audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS).any {
            it.type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP || it.type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO
        }

    /**
     * Takes focus for a request (gain) or gives it back once nothing more is queued.
     */
    fun updateAudioFocus(attributes: AudioAttributes, streamType: Int, gain: Boolean) {
        if (gain) {
            // runBlocking holds the calling thread until the ducking preference has been read.
            val focusGain = if (runBlocking { duckingEnabled() }) {
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK
            } else {
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
            }
            val request = AudioFocusRequest.Builder(focusGain).setAudioAttributes(attributes).build()
            // Kept in AudioFocusHolder so the same request object can be abandoned later.
            AudioFocusHolder.audioFocusRequest = request
            audioManager.requestAudioFocus(request)
            // SCO is started at most once until reset clears scoReceiver; later requests take the
            // else branch.
            if (SoundPreferences.getBooleanPref(context, SoundPreferences.simulateCallFix) && scoReceiver == null) {
                startBluetoothSco(attributes)
            } else {
                configureAudioManager(attributes, AudioManager.MODE_NORMAL)
            }
        } else if (queue.isEmpty()) {
            AudioFocusHolder.audioFocusRequest?.let { audioManager.abandonAudioFocusRequest(it) }
            AudioFocusHolder.audioFocusRequest = null
            reset()
        }
    }

    fun handleAudioFocusChangeRunnable(attributes: AudioAttributes, streamType: Int, gain: Boolean) =
        updateAudioFocus(attributes, streamType, gain)

    private fun startBluetoothSco(attributes: AudioAttributes) {
        val receiver = BluetoothScoReceiver(ScoConnectedHandler(this, attributes))
        scoReceiver = receiver
        // The receiver is registered before SCO is started so the state broadcast that follows
        // reaches ScoConnectedHandler.
        context.registerReceiver(receiver, IntentFilter(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED))
        audioManager.startBluetoothSco()
    }

    /**
     * Routes the sound: the phone's speaker when the user forces it.
     */
    fun configureAudioManager(attributes: AudioAttributes, mode: Int) {
        audioManager.mode = mode
        audioManager.isSpeakerphoneOn = SoundPreferences.getBooleanPref(context, SoundPreferences.forceSpeaker)
    }

    fun reset() {
        // Without an SCO receiver only the mode and speaker flag are set back.
        if (scoReceiver != null) {
            // The receiver unregisters itself once SCO connects or fails; the action tolerates that.
            scoReceiver?.let { ScoReceiverUnregisterAction(context, it).invoke() }
            audioManager.stopBluetoothSco()
            scoReceiver = null
        }
        audioManager.mode = AudioManager.MODE_NORMAL
        audioManager.isSpeakerphoneOn = false
    }

    object AudioLog {
        @JvmStatic
        fun log(message: String) = AppLog.defaultLogger.info("[AUDIOMANAGER] $message")

        @JvmStatic
        fun logError(message: String) = AppLog.defaultLogger.error("[AUDIOMANAGER] $message")
    }

    /**
     * The singleton is built from AudioManagerFactory.FACTORY; instanceHolder returns the
     * companion itself.
     */
    companion object : SingletonHolder<AppAudioManager>(AudioManagerFactory.FACTORY) {
        val instanceHolder: SingletonHolder<AppAudioManager>
            get() = this

        val audioLog: Logger
            get() = AppLog.defaultLogger

        fun log(message: String) = AudioLog.log(message)
    }
}

/**
 * Reads the audioDucking preference; it is suspend, so updateAudioFocus calls it through
 * runBlocking.
 */
internal class DuckingEnabledCoroutine(private val preferences: AppPreferences) {
    internal suspend operator fun invoke(): Boolean = preferences.audioDucking.get()
}
