package app.audio

import android.content.Context
import app.device2.AppAudioManager
import app.lazy.SingletonHolder
import app.overlay.EarlyWarningDispatcher
import app.progress.PrefKeys
import nl.talririx.earlywarning.model.EarlyWarningNotification
import nl.talririx.earlywarning.model.EarlyWarningTypeEnum
import nl.talririx.fmcore.data.enums.SoundFiles
import nl.talririx.fmcore.models.data.reports.EarlyWarningReport
import nl.talririx.fmcore.models.eventbuses.SpeechCommandsState

/**
 * The app's warning and confirmation sounds, as the user's audio setting allows them: ON plays
 * sounds and speech, SILENT (warnings only) plays sounds without speech, OFF plays nothing.
 */
class SoundManager(@JvmField val context: Context) : EarlyWarningDispatcher {

    val player: AppAudioManager by lazy { AppAudioManager.getInstance(context) }

    private fun speechCommandsState(): SpeechCommandsState = PrefKeys.fmSpeechCommandState.get(context)

    fun isSoundEnabled(): Boolean = speechCommandsState() != SpeechCommandsState.OFF

    fun isVoiceEnabled(): Boolean = speechCommandsState() == SpeechCommandsState.ON

    fun isSpeechCommandsSilent(): Boolean = speechCommandsState() == SpeechCommandsState.SILENT

    /**
     * Runs the listener once the speech engine is ready (at once when it already is).
     */
    fun addListener(listener: () -> Any?) {
        player.ttsManager.addReadyListener { listener() }
    }

    fun playTestSound(onDone: () -> Any?) {
        player.play(AppAudioManager.PlaybackRequest(SoundFiles.SPEEDTRAP.fileName, null, true, null) { onDone() })
    }

    fun playLowerSpeedWarning(text: String?, isLoud: Boolean, onDone: (() -> Unit)?) {
        if (!isSoundEnabled()) {
            onDone?.invoke()
            return
        }
        val sound = if (isLoud) SoundFiles.LOWER_SPEED_LOUD else SoundFiles.LOWER_SPEED
        player.play(
            AppAudioManager.PlaybackRequest(sound.fileName, text?.takeIf { isVoiceEnabled() }, true, null, onDone)
        )
    }

    fun playAlert() {
        if (isSoundEnabled()) {
            player.playSound(SoundFiles.ALERT_NOTIFICATION.fileName, null)
        }
    }

    /**
     * An early warning sounds the safety notification, with its text spoken when speech is on. A
     * disabled warning, or sound turned off, only runs the callback.
     */
    override fun dispatch(
        earlyWarningTypeEnum: EarlyWarningTypeEnum?,
        earlyWarningReport: EarlyWarningReport?,
        earlyWarningNotification: EarlyWarningNotification?,
        text: String?,
        enabled: Boolean,
        callback: Function0<*>?,
    ) {
        if (!enabled || !isSoundEnabled()) {
            callback?.invoke()
            return
        }
        player.play(
            AppAudioManager.PlaybackRequest(SoundFiles.SAFETY_NOTIFICATION.fileName, text?.takeIf { isVoiceEnabled() }, true, null) {
                callback?.invoke()
            }
        )
    }

    fun stopSpeech() {
        player.ttsManager.textToSpeech?.stop()
    }

    /** True while the media volume, which the app plays and speaks on, is turned all the way down. */
    fun isMuted(): Boolean =
        (context.getSystemService(Context.AUDIO_SERVICE) as android.media.AudioManager)
            .getStreamVolume(android.media.AudioManager.STREAM_MUSIC) == 0

    /** The countries whose welcome message was spoken since the app started: each is welcomed once. */
    private val welcomedCountries = HashSet<Int>()

    fun getWelcomedCountries(): Set<Int> = welcomedCountries

    /** Speaks the welcome [message] of [country] (none when null) and remembers it was spoken. */
    fun speakWelcome(country: Int, message: String?) {
        if (message != null) {
            player.speak(message)
            welcomedCountries.add(country)
        }
    }

    /** Whether texts are spoken (the WDW service's name for [isVoiceEnabled]). */
    fun isTtsEnabled(): Boolean = isVoiceEnabled()

    /** Speaks [text] when speech is on; null speaks nothing. */
    fun speak(text: String?) {
        if (text != null && isVoiceEnabled()) player.speak(text)
    }

    companion object : SingletonHolder<SoundManager>(::SoundManager) {
        val instanceHolder: SingletonHolder<SoundManager>
            get() = this
    }
}
