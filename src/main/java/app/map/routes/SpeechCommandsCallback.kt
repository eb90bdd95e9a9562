/*
 * Reacts to a choice made in the sound-off popup. It first restarts the popup controller's
 * interaction timer. It then logs the choice to analytics and stores the matching
 * SpeechCommandsState, Gson-encoded, in the fmSpeechCommandState preference. The three branches
 * differ only in the analytics value and the state they store.
 */
package app.map.routes

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import app.analytics2.AnalyticsLogger
import app.ui.popups.SoundOffHost
import app.ui.popups.SoundOffState
import app.settings5.resetTimerOnInteraction
import app.settings5.SoundOffPopupController
import app.progress.PrefKeys
import com.google.gson.Gson
import kotlinx.coroutines.launch
import nl.talririx.fmcore.data.model.StringParam
import nl.talririx.fmcore.models.eventbuses.SpeechCommandsState

class SpeechCommandsCallback internal constructor(private val soundOffHost: SoundOffHost, private val context: Context) {
    operator fun invoke(soundOffState: SoundOffState) {
        // Restart the popup timer
        val popupController = soundOffHost.popupController
        // The previous job is cancelled before a new one starts, so only one timer runs. The new
        // job lives in the activity's lifecycleScope, which ends it with the lifecycle. If the
        // activity isn't a LifecycleOwner, timerJob becomes null and no timer restarts.
        if (SoundOffPopupController.timerEnabled) {
            popupController.timerJob?.cancel(null)
            val owner = popupController.activity as? LifecycleOwner
            popupController.timerJob = owner?.lifecycleScope?.launch { popupController.resetTimerOnInteraction() }
        }
        when(soundOffState){
            SoundOffState.ON -> {
                AnalyticsLogger.logEventWithParams(context, "pop_up_silent_volume_warning_sound_toggle", StringParam("value","on"))
                val preference = PrefKeys.fmSpeechCommandState
                val state = SpeechCommandsState.ON
                // The stored JSON is compared with the new state's JSON, and the preference is
                // written only when they differ. When nothing is stored yet, the default's JSON
                // stands in for it. So picking the default state writes nothing.
                if (PreferenceManager.getDefaultSharedPreferences(context)
                        .getString(preference.key, Gson().toJson(preference.defaultValue)) != Gson().toJson(state))
                    preference.putString(context, Gson().toJson(state))
            }
            SoundOffState.OFF -> {
                AnalyticsLogger.logEventWithParams(context, "pop_up_silent_volume_warning_sound_toggle", StringParam("value","off"))
                val preference = PrefKeys.fmSpeechCommandState
                val state = SpeechCommandsState.OFF
                if (PreferenceManager.getDefaultSharedPreferences(context)
                        .getString(preference.key, Gson().toJson(preference.defaultValue)) != Gson().toJson(state))
                    preference.putString(context, Gson().toJson(state))
            }
            SoundOffState.WARNING -> {
                // The analytics value here is "notifications", while the stored state is SILENT.
                AnalyticsLogger.logEventWithParams(context, "pop_up_silent_volume_warning_sound_toggle", StringParam("value","notifications"))
                val preference = PrefKeys.fmSpeechCommandState
                val state = SpeechCommandsState.SILENT
                if (PreferenceManager.getDefaultSharedPreferences(context)
                        .getString(preference.key, Gson().toJson(preference.defaultValue)) != Gson().toJson(state))
                    preference.putString(context, Gson().toJson(state))
            }
        }
    }
}
