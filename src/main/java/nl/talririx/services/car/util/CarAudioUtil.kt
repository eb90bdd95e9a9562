package nl.talririx.services.car.util

import android.content.Context
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import nl.talririx.fmcore.models.eventbuses.SpeechCommandsState
import app.progress.PrefKeys

/**
 * Holds the speech command states in cycling order and reads/stores the current [SpeechCommandsState]
 */
object CarAudioUtil {

    /**
     * This order sets the cycle ON → SILENT → OFF → ON.
     */
    val VALID_STATES = arrayOf(SpeechCommandsState.ON, SpeechCommandsState.SILENT, SpeechCommandsState.OFF)

    fun getAudioState(context: Context): SpeechCommandsState {
        val prefKey = PrefKeys.fmSpeechCommandState
        // The state is stored as JSON, with the JSON of the default value as fallback
        return Gson().fromJson(PreferenceManager.getDefaultSharedPreferences(context).getString(prefKey.key, Gson().toJson(prefKey.defaultValue)), SpeechCommandsState::class.java)
    }

    fun setNewAudioState(context: Context) {
        var index = VALID_STATES.indexOf(getAudioState(context))
        // If the stored state is not in VALID_STATES, indexOf returns -1, and (-1 + 1) % 3 = 0
        // selects ON.
        index = (index + 1) % VALID_STATES.size
        val newState = VALID_STATES[index]
        val prefKey = PrefKeys.fmSpeechCommandState
        // Only write when the stored value differs
        if (PreferenceManager.getDefaultSharedPreferences(context).getString(prefKey.key, Gson().toJson(prefKey.defaultValue)) != Gson().toJson(newState)) {
            // The state is saved as the JSON of the enum value, the same form getAudioState reads
            // back.
            prefKey.save(context, newState)
        }
    }
}
