/*
 * Runs the second half of a playback request once its sound part is over. With text, it picks a
 * language: the request's, else the forced locale preferences, else English. It applies that
 * language to the TTS engine and queues the utterance with PlaybackSuccessAction as its
 * completion. Without text, it posts OnCompletionRunnable with the request and releases focus if
 * nothing waits. Whenever speaking is impossible the completion runs immediately, so the queue
 * moves on without TTS.
 */
package app.device2

import android.content.res.Resources
import android.media.AudioAttributes
import android.os.Bundle
import android.speech.tts.TextToSpeech
import androidx.core.os.ConfigurationCompat
import language.Language
import app.log2.AppLog
import app.progress.PrefKeys
import nl.talririx.fmcore.managers.test.AudioTestManager
import nl.talririx.fmcore.models.enums.RelativeVolumeType
import java.util.Locale

internal class TtsSpeakTask(
    private val streamType: Int,
    private val attributes: AudioAttributes,
    private val utterance: AppAudioManager.PlaybackRequest,
    private val manager: AppAudioManager
) : Function0<Unit> {
    override fun invoke() {
        AppAudioManager.audioLog.info("Audio file played successfully")
        with (utterance) {
            when {
                text != null -> {
                    val onCompletion = PlaybackSuccessAction(streamType, attributes, utterance, manager)
                    speak(manager.ttsManager, text, language, onCompletion)
                }
                else -> {
                    // The focus check runs now, while the posted runnable runs later on the main
                    // handler.
                    manager.handler.post(OnCompletionRunnable(utterance))
                    manager.handleAudioFocusChangeRunnable(attributes, streamType, false)
                }
            }
        }
    }

    // Speaks the text; when TTS or the language is unavailable, onDone is called right away.
    private fun speak(tts: TtsManager, text: String, requestedLanguage: Language?, onDone: PlaybackSuccessAction) {
        val context = tts.context
        if (tts.isAvailable && tts.textToSpeech != null && !text.isBlank()) {
            // Example: no request language and no forced locale that Language.fromCodes accepts
            // gives English.
            val language = requestedLanguage
                ?: Language.fromCodes(PrefKeys.forceLocale.getString(context), PrefKeys.forceLocaleCountry.getString(context))
                ?: Language.ENGLISH
            if (applyLanguage(tts, language)) {
                // The id is the completion's hashCode as a string; the same id keys
                // pendingUtterances and is passed to speak.
                val utteranceId = onDone.hashCode().toString()
                tts.pendingUtterances[utteranceId] = onDone
                tts.textToSpeech?.setOnUtteranceProgressListener(TtsProgressListener(tts, onDone))
                tts.textToSpeech?.setAudioAttributes(attributes)
                tts.textToSpeech?.setSpeechRate(1.0f)
                tts.textToSpeech?.let { engine ->
                    val params = Bundle()
                    // "streamType" and "volume" are TextToSpeech engine parameter keys; volume
                    // uses the same mapping as SoundPlayer, e.g. LOWER gives 0.25.
                    params.putString("streamType", streamType.toString())
                    if (AudioTestManager.isEnabled(context)) {
                        params.putFloat("volume", AudioTestManager.getTestRelativeVolume(context))
                    } else if (PrefKeys.forceSystemVolume.get(context)) {
                        val volume = when (RelativeVolumeType.fromIndex(PrefKeys.relativeVolume.get(context))) {
                            RelativeVolumeType.LOWER -> 0.25f
                            RelativeVolumeType.NORMAL -> 0.75f
                            RelativeVolumeType.LOUDER -> 1.0f
                        }
                        params.putFloat("volume", volume)
                    }
                    // QUEUE_ADD appends this after anything already queued instead of cutting it
                    // off. The utterance id is this request's own, so the listener finds its onDone
                    // even when a later request has replaced the listener.
                    engine.speak(text, TextToSpeech.QUEUE_ADD, params, utteranceId)
                }
                // Returning here leaves onDone to the progress listener instead of the
                // fall-through call below.
                return
            }
            AppLog.i("[AUDIOMANAGER] TTS language was not available.", null)
            // Marked unavailable so the next request goes to the else branch and recreates the
            // engine.
            tts.isAvailable = false
        } else {
            val isAvailable = tts.isAvailable
            // A blank text with a working engine does not recreate it; it only falls through to
            // onDone.
            if (!isAvailable || tts.textToSpeech == null) {
                AppLog.i("[AUDIOMANAGER] TTS was not available (" + isAvailable + ")" + (if (tts.textToSpeech == null) " (null)" else "")
                        + ", trying to recreate it now.", null)
                tts.initTts()
            }
        }
        // Reached whenever nothing was queued on the engine, so the request still completes and
        // the next one can play.
        onDone()
    }

    // Returns false when no usable language could be set on the engine.
    private fun applyLanguage(tts: TtsManager, language: Language): Boolean {
        // setLanguage is only called when the current voice's locale differs from the target.
        if (tts.isLanguageSupported(language)) {
            try {
                // For English, US English is chosen when prefersUsEnglish says so; other languages
                // use their own locale.
                if (language == Language.ENGLISH && prefersUsEnglish(tts)) {
                    if (tts.textToSpeech?.voice?.locale != Locale.US) {
                        tts.textToSpeech?.setLanguage(Locale.US)
                    }
                } else if (tts.textToSpeech?.voice?.locale != language.toLocale()) {
                    tts.textToSpeech?.setLanguage(language.toLocale())
                }
            } catch (e: Exception) {
                AppLog.i("[AUDIOMANAGER] Exception setting TTS language: $e", e)
                return false
            }
            return true
        }
        // For an unsupported language, an available English locale (language code eng or en) is
        // preferred, else whichever available locale comes first.
        val fallback = tts.textToSpeech?.availableLanguages?.firstOrNull { it.language == "eng" || it.language == "en" }
            ?: tts.textToSpeech?.availableLanguages?.firstOrNull()
        // No available locales at all means nothing can be spoken.
        if (fallback == null) {
            AppLog.i("[AUDIOMANAGER] No language available for TTS whatsoever. User should try re-installing the TTS engine.", null)
            return false
        }
        tts.textToSpeech?.setLanguage(fallback)
        AppLog.i("[AUDIOMANAGER] Language wasn't available, so we defaulted to language " + fallback
                + ". User should either download the Google TTS engine or download the missing language.", null)
        return true
    }

    // US English is used when the system locale or the current voice is already US English.
    private fun prefersUsEnglish(tts: TtsManager): Boolean {
        // Only the first system locale counts; its tag must equal en-US.
        val systemLocale = ConfigurationCompat.getLocales(Resources.getSystem().configuration).get(0)
        return systemLocale?.toLanguageTag() == Locale.US.toLanguageTag() ||
            tts.textToSpeech?.voice?.locale.toString() == "eng_USA" ||
            tts.textToSpeech?.voice?.locale == Locale.US
    }
}
