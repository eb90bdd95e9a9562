/*
 * Shows the stored speech-command state as a day and night icon pair plus a text label. The
 * initializer inflates view_map_audio_button, sets a click listener on the icon and loads the
 * state, which is stored as JSON in the default SharedPreferences. While attached, the view
 * reloads that state on each NightmodeBus event. It also reloads when the state key changes,
 * unless skipNextPreferenceChange is set. onDetachedFromWindow undoes the bus subscription and the
 * preference listener.
 */
package nl.talririx.views.nightmode

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet

import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.preference.PreferenceManager
import kotlinx.coroutines.Job

import com.google.gson.Gson

import app.device2.AppAudioManager
import app.eventbus.SubscriptionManager
import app.progress.PrefKeys

import nightmode.text.SpeechCommandsClickListener

import nl.talririx.fmcore.models.eventbuses.NightmodeBus
import nl.talririx.fmcore.models.eventbuses.SpeechCommandsState
import nl.talririx.fmcore.views.nightmode.NightmodeImageView
import nl.talririx.fmcore.views.nightmode.NightmodeTextView

import rge.tech.usuarios.R

@SuppressLint("AppCompatCustomView")
@Keep
class NightmodeSpeechCommandsButton(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs), SharedPreferences.OnSharedPreferenceChangeListener {

    var commandHandler: Job? = null
    var state = SpeechCommandsState.ON
    /**
     * When true, the next preference callback skips the reload. The callback resets it to false
     * for any key.
     */
    var skipNextPreferenceChange: Boolean = false

    private val subscriptions = SubscriptionManager()
    /**
     * Private; here it is used only to drop pending callbacks on detach.
     */
    private val handler = Handler(Looper.getMainLooper())
    val settingsManager = AppAudioManager.getInstance(context)

    /**
     * Nullable because findViewById returns null if the inflated layout lacks the id; every use
     * goes through ?.
     */
    private val icon: NightmodeImageView?
    val label: NightmodeTextView?

    init {
        inflate(context, R.layout.view_map_audio_button, this)
        icon = findViewById(R.id.floatingActionButton)
        label = findViewById(R.id.slideOutText)

        icon?.setOnClickListener(SpeechCommandsClickListener(this))

        loadState()
    }

    private fun loadState() {
        val pref = PrefKeys.fmSpeechCommandState
        // If the key is absent, the JSON of the default value is parsed, so the result is the
        // default state.
        val newState = Gson().fromJson(
            PreferenceManager.getDefaultSharedPreferences(context)
                .getString(pref.key, Gson().toJson(pref.defaultValue)),
            SpeechCommandsState::class.java
        )

        // This is a reference check on enum values; either way, state ends up equal to newState.
        if (state !== newState) {
            state = newState
        }

        showState(newState)
    }

    /**
     * Maps each of the three states to a day drawable, a night drawable and a label string. It
     * does not change the state field.
     */
    fun showState(state: SpeechCommandsState) {
        when (state) {
            SpeechCommandsState.ON -> {
                icon?.setDayDrawable(R.drawable.ic_fm_sound_on)
                icon?.setNightDrawable(R.drawable.ic_fm_sound_on_dark)
                label?.text = context.getString(R.string.speech_command_on)
            }
            SpeechCommandsState.OFF -> {
                icon?.setDayDrawable(R.drawable.ic_fm_sound_off)
                icon?.setNightDrawable(R.drawable.ic_fm_sound_off_dark)
                label?.text = context.getString(R.string.speech_command_off)
            }
            SpeechCommandsState.SILENT -> {
                icon?.setDayDrawable(R.drawable.ic_fm_sound_mute)
                icon?.setNightDrawable(R.drawable.ic_fm_sound_mute_dark)
                label?.text = context.getString(R.string.speech_command_silent)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isInEditMode) return

        NightmodeBus
            .getBusNightmodeActive()
            .subscribe {
                // Reloading from preferences reapplies both drawables and the label, not only a
                // redraw.
                loadState()
                invalidate()
            }
            .apply {
                subscriptions.add(this)
            }

        // Registered on attach and unregistered on detach, so the listener lives only while the
        // view is in a window.
        PrefKeys.getPreferences(context)
            .registerOnSharedPreferenceChangeListener(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (isInEditMode) return

        subscriptions.clear()

        handler.removeCallbacksAndMessages(null)

        PrefKeys.getPreferences(context)
            .unregisterOnSharedPreferenceChangeListener(this)
    }

    override fun onSharedPreferenceChanged(
        prefs: SharedPreferences?,
        key: String?
    ) {
        // Only the state key triggers a reload; other keys are ignored.
        when (key) {
            PrefKeys.fmSpeechCommandState.key -> {
                if (!skipNextPreferenceChange) {
                    loadState()
                }
            }
        }

        // Reset after every callback, so a single skip covers exactly one preference change.
        skipNextPreferenceChange = false
    }
}
