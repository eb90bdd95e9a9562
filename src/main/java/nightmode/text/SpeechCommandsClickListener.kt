/*
 * A click handler for the speech-commands button that cycles its state, saves it and then
 * announces or silences speech. When the app is not in the foreground, it first cancels any
 * earlier commandHandler job and launches SpeechCommandsClickTask on the main dispatcher, so at
 * most one such job is kept. The new state is stored as JSON under fmSpeechCommandState. The audio
 * manager then speaks or stops according to that state, and showState updates the button.
 */
package nightmode.text

import android.view.View
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import app.progress.ContextUtils
import app.progress.PrefKeys
import app.core.coroutines.launchInScope
import kotlinx.coroutines.Dispatchers
import nl.talririx.fmcore.models.eventbuses.MediaPlayerAction
import nl.talririx.fmcore.models.eventbuses.SpeechCommandsState
import nl.talririx.fmcore.models.eventbuses.MediaPlayerBusKt
import nl.talririx.views.nightmode.NightmodeSpeechCommandsButton
import rge.tech.usuarios.R

class SpeechCommandsClickListener(val button: NightmodeSpeechCommandsButton) : View.OnClickListener {
    override fun onClick(view: View) {
        val button = this.button
        button.skipNextPreferenceChange = true
        if (!ContextUtils.isInForeground(button.getContext())) {
            val job = button.commandHandler
            if (job != null) {
                job.cancel(null)
            }
            button.commandHandler = launchInScope(Dispatchers.Main, SpeechCommandsClickTask(button))
        }
        // Cycles ON -> SILENT -> OFF -> ON
        val newState = when (button.state) {
            SpeechCommandsState.ON -> SpeechCommandsState.SILENT
            SpeechCommandsState.OFF -> SpeechCommandsState.ON
            SpeechCommandsState.SILENT -> SpeechCommandsState.OFF
        }
        button.state = newState
        val preference = PrefKeys.fmSpeechCommandState
        val context = button.getContext()
        val savedState = button.state
        // Writes only when the new JSON differs from the stored string, or from the default's JSON
        // when nothing is stored yet. Repeated clicks that land on the stored state therefore
        // cause no write.
        if (PreferenceManager.getDefaultSharedPreferences(context).getString(preference.key, Gson().toJson(preference.defaultValue)) != Gson().toJson(savedState)) {
            preference.putString2(context, Gson().toJson(savedState))
        }
        val announcedState = button.state
        val audioManager = button.settingsManager
        when (announcedState) {
            // ON leaves any audio already playing untouched and only speaks its confirmation.
            SpeechCommandsState.ON -> {
                val string = button.getContext().getString(R.string.speech_command_on)
                audioManager.speak(string)
            }
            // SILENT and OFF both clear the queue, post STOP to the media-player bus, stop
            // text-to-speech if present and reset isPlaying. SILENT then speaks its confirmation,
            // so that message is the only one left playing, while OFF stays quiet.
            SpeechCommandsState.SILENT -> {
                audioManager.queue.clear()
                MediaPlayerBusKt.getBusMediaPlayer().post(MediaPlayerAction.STOP)
                val tts = audioManager.ttsManager.textToSpeech
                if (tts != null) {
                    tts.stop()
                }
                audioManager.isPlaying = false
                val string = button.getContext().getString(R.string.speech_command_silent)
                audioManager.speak(string)
            }
            else -> {
                audioManager.queue.clear()
                MediaPlayerBusKt.getBusMediaPlayer().post(MediaPlayerAction.STOP)
                val tts = audioManager.ttsManager.textToSpeech
                if (tts != null) {
                    tts.stop()
                }
                audioManager.isPlaying = false
            }
        }
        button.showState(button.state)
    }
}
