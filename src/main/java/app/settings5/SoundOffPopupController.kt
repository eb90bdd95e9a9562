/*
 * Shows a warning popup when the saved speech-command state is OFF, then hides it after five
 * seconds or when dismiss is called. showDialog reads the state from default shared preferences as
 * JSON, marks the popup as shown, logs an analytics event and posts a show runnable to the UI
 * thread. dismiss clears the flag, posts a dismiss runnable and cancels the timer. The shown flag
 * lives in the companion object and is shared by every controller instance, while the timer job
 * belongs to each instance and only starts when the activity is a LifecycleOwner.
 */
package app.settings5

import app.analytics2.AnalyticsLogger
import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import app.progress.PrefKeys
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import nl.talririx.fmcore.data.model.StringParam
import nl.talririx.fmcore.models.eventbuses.SpeechCommandsState
import app.ui.popups.SoundOffDialog as SoundOffPopup
import kotlin.time.Duration.Companion.seconds

class SoundOffPopupController(
    @JvmField
    val activity: Activity
) {

    /**
     * Cancelled in dismiss and before each new timer starts, so each controller has at most one
     * pending auto-hide job.
     */
    var job2: Job? = null
    @JvmField
    var scheduler: SoundOffPopup? = null

    /** The popup's auto-hide job, as the popup's sound toggle names it. */
    var timerJob: Job?
        get() = job2
        set(value) { job2 = value }

    companion object {
        /**
         * Shared guard: showDialog does nothing while it is true, and dismiss does nothing while
         * it is false.
         */
        var dialogShown = false

        /** The auto-hide timer runs while a popup is shown. */
        val timerEnabled: Boolean get() = dialogShown
    }

    /**
     * The flag is cleared before the runnable is posted, so a second call, such as the one from
     * the timer, returns at once.
     */
    fun dismiss() {
        if (dialogShown) {
            dialogShown = false
            activity.runOnUiThread(DismissDialogRunnable(this))
            this.job2?.cancel(null)
        }
    }

    fun showDialog(source: String) {
        val prefKey = PrefKeys.fmSpeechCommandState
        // When the key is missing, the default value is serialized to JSON and parsed back, so
        // both paths go through the same Gson decoding.
        val value = Gson().fromJson(
            PreferenceManager.getDefaultSharedPreferences(activity)
                .getString(prefKey.key, Gson().toJson(prefKey.defaultValue)),
            SpeechCommandsState::class.java
        )
        if (value == SpeechCommandsState.OFF) {
            if (!dialogShown) {
                dialogShown = true
                AnalyticsLogger.logEventWithParams(
                    activity,
                    "pop_up_silent_volume_warning_shown",
                    StringParam("source", source)
                )
                activity.runOnUiThread(ShowProgressRunnable(this))
                // An earlier timer is cancelled first so it cannot hide this newly shown popup
                // early.
                this.job2?.cancel(null)
                // Hide the popup again after a few seconds
                job2 = (activity as? LifecycleOwner)?.lifecycleScope?.launch {
                    // The job runs in lifecycleScope, so if the activity's lifecycle ends first,
                    // the coroutine is cancelled during this delay and the timer does not call
                    // dismiss.
                    delay(5.seconds)
                    dismiss()
                }
            }
        }
    }
}
