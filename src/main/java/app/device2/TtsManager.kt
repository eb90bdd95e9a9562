/*
 * Owns one text-to-speech engine and tells callers when it is ready. initTts replaces any previous
 * engine, normally with the Google engine package. On model strings containing SM-G95 or SM-G93 it
 * first builds a throwaway engine to see whether the Samsung engine is installed, then rebuilds
 * with that engine or the system default. onInit sets isAvailable and runs the listeners queued by
 * addReadyListener.
 */
package app.device2

import android.content.Context
import android.os.Build
import android.speech.tts.TextToSpeech
import android.speech.tts.TextToSpeech.OnInitListener
import app.core.coroutines.getLocalizedContext
import language.Language
import app.lazy.SingletonHolder
import app.log2.AppLog
import com.google.firebase.crashlytics.FirebaseCrashlytics
class TtsManager(
    val context: Context
) : OnInitListener {

    /**
     * Replaced on each initTts call and null until the first one, so every use goes through a safe
     * call.
     */
    var textToSpeech: TextToSpeech? = null
        private set
    var isAvailable = false

    /** The done action of each utterance the engine still holds, by utterance id. */
    val pendingUtterances = java.util.concurrent.ConcurrentHashMap<String, PlaybackSuccessAction>()

    /** Called once each, when the engine reports it is ready. */
    private val readyListeners = mutableListOf<() -> Unit>()

    fun addReadyListener(listener: () -> Unit) {
        // When the engine has already reported success, the listener runs at once on the caller's
        // thread; otherwise it waits until onInit sees SUCCESS.
        if (isAvailable) listener() else readyListeners.add(listener)
    }

    fun initTts() {
        val c = context.getLocalizedContext()
        // The old engine's progress listener is detached before shutdown, so its utterance
        // callbacks stop arriving once it is replaced.
        textToSpeech?.setOnUtteranceProgressListener(null)
        textToSpeech?.shutdown()
        val msg = "[AUDIOMANAGER] Creating new TTS instance. Device model: " + Build.MODEL
        AppLog.defaultLogger?.info(msg)
        try {
            FirebaseCrashlytics.getInstance().log(msg)
        } catch (error: IllegalStateException) {
            AppLog.logErrorThrowable("Exception logging to firebase crashlytics", error)
        }
        val probeOnly = Build.MODEL.contains("SM-G95") || Build.MODEL.contains("SM-G93")
        // For the probed models the first engine gets an empty init listener, so its init result
        // never touches isAvailable or the queued listeners.
        textToSpeech = TextToSpeech(c, if (probeOnly) OnInitListener { } else this, "com.google.android.tts")

        // These Samsung models prefer the Samsung TTS engine when it is installed
        if (probeOnly) {
            var hasSamsung = false
            // The engine list is read right after construction, without waiting for the probe
            // engine's init callback.
            textToSpeech?.engines?.forEach { engine ->
                if (engine.name == "com.samsung.SMT") {
                    hasSamsung = true
                }
            }
            textToSpeech?.shutdown()
            if (hasSamsung) {
                textToSpeech = TextToSpeech(c, this, "com.samsung.SMT")
            } else {
                val msgNoSamsungTTS = "[AUDIOMANAGER] No samsung TTS engine found, defaulting to default engine"
                AppLog.defaultLogger?.info(msgNoSamsungTTS)
                try {
                    FirebaseCrashlytics.getInstance().log(msgNoSamsungTTS)
                } catch (error: IllegalStateException) {
                    AppLog.logErrorThrowable("Exception logging to firebase crashlytics", error)
                }
                textToSpeech = TextToSpeech(c, this)
            }
        }
    }

    fun isLanguageSupported(language: Language): Boolean {
        val result = textToSpeech?.isLanguageAvailable(language.locale())
        // A null result (no engine) falls outside the range and gives false. Codes 0 to 2 are
        // LANG_AVAILABLE, LANG_COUNTRY_AVAILABLE and LANG_COUNTRY_VAR_AVAILABLE, while the
        // negative missing or unsupported codes give false.
        return result in 0..2
    }

    companion object {
        val factory = Factory(::TtsManager)
    }

    override fun onInit(status: Int) {
        isAvailable = status == TextToSpeech.SUCCESS
        val msg = "[AUDIOMANAGER] TTS onInit result: " + if (status == TextToSpeech.SUCCESS) "success" else "error"
        AppLog.defaultLogger?.info(msg)
        try {
            FirebaseCrashlytics.getInstance().log(msg)
        } catch (error: IllegalStateException) {
            AppLog.logErrorThrowable("Exception logging to firebase crashlytics", error)
        }
        if (isAvailable) {
            // The list is copied and cleared before the calls, so each queued listener runs once.
            // A failed init leaves the listeners queued for a later successful initTts.
            val listeners = readyListeners.toList()
            readyListeners.clear()
            listeners.forEach { it() }
        }
    }

    class Factory(
        creator: (Context) -> TtsManager
    ) : SingletonHolder<TtsManager>(creator)
}
