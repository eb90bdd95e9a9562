/*
 * Reacts to the sound settings screen's lifecycle events through the sound view model. Create logs
 * an analytics event, pause and stop may cancel vibration, and resume re-reads the view model's
 * state values. Other events do nothing. The multi-window flags live in FeatureFlags rather than
 * in this object, so the first pause seen sets how later pauses behave.
 */
package app.settings.navigation

import app.analytics2.AnalyticsLogger
import androidx.lifecycle.Lifecycle
import app.device2.AppAudioManager
import nl.talririx.TalririxApplication
import app.settings5.AppPreferences
import app.settings5.PreferenceKeys
import app.settings5.FeatureFlags
import app.progress.ContextUtils
import app.progress.PrefKeys
import composables.settings.sound.SoundViewModel

internal class LifecycleEventHandler(private val receiver: SoundViewModel) :
    Function1<Lifecycle.Event, Unit> {
    constructor(arity: Int, receiver: SoundViewModel, owner: Class<*>, name: String, signature: String, flags: Int) : this(receiver)
    override operator fun invoke(p1: Lifecycle.Event) {
        // vibrator may be null, and each cancel below is then skipped by the safe call.
        val vibrateManager = receiver.vibrator
        val context = receiver.application
        when (p1) {
            Lifecycle.Event.ON_CREATE -> {
                AnalyticsLogger.logEventSimple(context = context, "settings_audio_screen")
            }

            Lifecycle.Event.ON_PAUSE -> {
                // On the first pause, multiWindowChecked is set, and vibration is cancelled only in
                // multi-window mode outside a freeform window. Later pauses cancel vibration only
                // while inMultiWindowMode is set.
                if (!FeatureFlags.multiWindowChecked) {
                    // Set before the activity is checked, so this branch runs at most once, even
                    // when currentActivity is null and nothing is cancelled.
                    FeatureFlags.multiWindowChecked = true
                    val currentActivity = TalririxApplication.currentActivity()
                    // Example: an activity in split screen has vibration cancelled, while the same
                    // activity in a freeform window keeps vibrating.
                    if (currentActivity != null && currentActivity.isInMultiWindowMode && !ContextUtils.isFreeformWindow(currentActivity)) {
                        vibrateManager?.cancel()
                    }
                } else if (FeatureFlags.inMultiWindowMode) {
                    vibrateManager?.cancel()
                }
            }

            // Resume overwrites each state field below with a newly read value, replacing whatever
            // the screen held before.
            Lifecycle.Event.ON_RESUME -> {
                val newValue = AppAudioManager.getInstance(context).isReady
                receiver.isAudioManagerActive.value = newValue
                receiver.ttsInstallNeededState.value = receiver.isTtsInstallNeeded()
                receiver.forceSystemVolumeState.value = PrefKeys.forceSystemVolume.get(context)
                receiver.relativeVolumeState.value = receiver.getSystemRelativeVolume()
                receiver.volumeItemState.value = receiver.getVolumeItem()
                receiver.speechCommandsState.value = receiver.getSpeechCommandsState()
                receiver.additionalSoundOptionsState.value = receiver.getAdditionalSoundOptions()
                // The forced speaker flag is read from AppPreferences, while force system volume
                // comes from PrefKeys and CITS from PreferenceKeys.
                receiver.forcePhoneSpeakerState.value = AppPreferences.getBooleanPref(
                    context,
                    AppPreferences.forceSpeaker
                )
                receiver.audioStreamChannelState.value = receiver.getAudioStreamChannel()
                receiver.vibrationStrengthState.value = receiver.getVibrationStrength()
                receiver.citsEnabledState.value = PreferenceKeys.citsEnabled.getBoolean(context)
                receiver.audioDelayState.value = receiver.getAudioDelay()
            }

            // Stop cancels vibration whenever a vibrator exists, whatever the multi-window flags
            // say.
            Lifecycle.Event.ON_STOP -> {
                vibrateManager?.cancel()
            }

            else -> {}
        }
    }
}
