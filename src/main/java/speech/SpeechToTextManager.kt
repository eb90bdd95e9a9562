/*
 * Runs one-shot free-form speech recognition for MainActivity. startListening installs a new
 * listener, starts the recognizer, reports listening true and arms a timeout on the activity's
 * lifecycleScope. A result, an error or the timeout each first calls stopListening, which cancels
 * the timeout, stops the recognizer and reports listening false. Each then passes onResult a
 * success flag and the text.
 */
package speech

import android.content.Intent
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import nl.talririx.fmx.activities.main.MainActivity

/**
 * Voice input for the destination search: listens once, tells onListeningChanged when listening
 * starts and stops, and hands the best result (or a failure) to onResult.
 */
class SpeechToTextManager(
    @JvmField val activity: MainActivity,
    @JvmField val onListeningChanged: (Boolean) -> Unit,
    @JvmField val onResult: (Boolean, String?) -> Unit,
) {
    /**
     * Asks for one free-form result; onResults below takes only the first entry either way.
     */
    @JvmField
    val recognizerIntent: Intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
        putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1)
    }

    @JvmField
    var timeoutJob: Job? = null

    /**
     * Created on first access, at the first startListening or stopListening call; the observer
     * ties its destruction to this activity's lifecycle.
     */
    val speechRecognizer: SpeechRecognizer by lazy {
        // The recognizer binds the speech service for the activity, so it is destroyed with the activity.
        SpeechRecognizer.createSpeechRecognizer(activity).also { recognizer ->
            activity.lifecycle.addObserver(LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_DESTROY) recognizer.destroy() })
        }
    }

    /** Starts listening; without a result within the timeout, listening stops as a failure. */
    fun startListening() {
        speechRecognizer.setRecognitionListener(Listener())
        speechRecognizer.startListening(recognizerIntent)
        onListeningChanged(true)
        // Cancels a timer left from an earlier call, which would otherwise stop this new session
        // early.
        timeoutJob?.cancel()
        timeoutJob = activity.lifecycleScope.launch {
            delay(LISTENING_TIMEOUT_MS)
            // stopListening cancels this very job, but nothing after the delay suspends, so
            // onResult(false, null) still runs.
            stopListening()
            onResult(false, null)
        }
    }

    fun stopListening() {
        timeoutJob?.cancel()
        timeoutJob = null
        speechRecognizer.stopListening()
        onListeningChanged(false)
    }

    private inner class Listener : RecognitionListener {
        override fun onReadyForSpeech(params: Bundle?) = Unit
        override fun onBeginningOfSpeech() = Unit
        override fun onRmsChanged(rmsdB: Float) = Unit
        override fun onBufferReceived(buffer: ByteArray?) = Unit
        override fun onEndOfSpeech() = Unit
        override fun onPartialResults(partialResults: Bundle?) = Unit
        override fun onEvent(eventType: Int, params: Bundle?) = Unit

        /**
         * Any error code ends the session the same way as the timeout.
         */
        override fun onError(error: Int) {
            stopListening()
            onResult(false, null)
        }

        override fun onResults(results: Bundle?) {
            stopListening()
            // A missing bundle, a missing key or an empty list gives null, reported as
            // onResult(false, null); otherwise the first string is reported with true.
            val text = results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull()
            onResult(text != null, text)
        }
    }

    companion object {
        /**
         * Ten seconds, counted from startListening.
         */
        const val LISTENING_TIMEOUT_MS = 10_000L
    }
}
