/*
 * Applies a vibration mode picked by its displayed label. It maps the label to a VibrateMode,
 * writes the matching flags, logs an analytics event, plays a preview vibration and refreshes the
 * view model's vibration strength state. The short and long flags live in AppPreferences and the
 * normal flag in the view model's preferences store; each mode sets at most one of the three to
 * true. Both finish helpers refresh the strength state last, after all flags are written.
 */
package composables.settings.sound

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator
import app.analytics2.AnalyticsLogger
import app.core.coroutines.getLocalizedContext
import app.model.options.VibrateMode
import app.settings5.AppPreferences
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import nl.talririx.fmcore.data.model.StringParam

class VibrationChangedUpdate(
    private val viewModel: SoundViewModel,
    private val text: String
) {
    suspend operator fun invoke() {
        val vibrator = viewModel.vibrator
        val preferencesStore = viewModel.preferencesStore
        val application = viewModel.application
        // Compares the text with each mode's title, resolved through the localized app context.
        // Text that matches no title falls back to NEVER, which turns vibration off.
        val vibrateMode = VibrateMode.entries.firstOrNull {
            application.getLocalizedContext().getString(it.titleRes) == text
        } ?: VibrateMode.NEVER
        when (vibrateMode) {
            VibrateMode.NEVER -> {
                AppPreferences.putBooleanPref(application, AppPreferences.signalVibrate, false)
                AppPreferences.putBooleanPref(application, AppPreferences.signalVibrateLong, false)
                preferencesStore.signalVibrateNormal.save(false)
                finishOff(vibrator)
            }

            VibrateMode.SHORT -> {
                AppPreferences.putBooleanPref(application, AppPreferences.signalVibrate, true)
                AppPreferences.putBooleanPref(application, AppPreferences.signalVibrateLong, false)
                preferencesStore.signalVibrateNormal.save(false)
                // Preview lengths are given in seconds: 0.5 for short, 1.5 for normal and 5.0 for
                // long.
                finishWithDuration(application, vibrator, "short", 0.5)
            }

            VibrateMode.NORMAL -> {
                AppPreferences.putBooleanPref(application, AppPreferences.signalVibrate, false)
                AppPreferences.putBooleanPref(application, AppPreferences.signalVibrateLong, false)
                preferencesStore.signalVibrateNormal.save(true)
                finishWithDuration(application, vibrator, "normal", 1.5)
            }

            VibrateMode.LONG -> {
                AppPreferences.putBooleanPref(application, AppPreferences.signalVibrate, false)
                AppPreferences.putBooleanPref(application, AppPreferences.signalVibrateLong, true)
                preferencesStore.signalVibrateNormal.save(false)
                finishWithDuration(application, vibrator, "long", 5.0)
            }
        }
    }

    private fun finishOff(vibrator: Vibrator?) {
        AnalyticsLogger.logEventWithParams(
            viewModel.application,
            "settings_audio_action_vibrate",
            StringParam(
                "value",
                "off"
            )
        )
        // Stops any preview still playing from an earlier choice, and does nothing when there is
        // no vibrator.
        vibrator?.cancel()
        viewModel.vibrationStrengthState.value = viewModel.getVibrationStrength()
    }

    private fun finishWithDuration(context: Context, vibrator: Vibrator?, value: String, seconds: Double) {
        AnalyticsLogger.logEventWithParams(
            context,
            "settings_audio_action_vibrate",
            StringParam(
                "value",
                value
            )
        )
        // Converts through Duration and truncates to whole milliseconds, so 0.5 gives 500 and 1.5
        // gives 1500.
        val milliseconds = seconds.toDuration(DurationUnit.SECONDS).inWholeMilliseconds
        // Stops any earlier preview before the new one starts.
        vibrator?.cancel()
        // Durations of zero or less are skipped, since createOneShot rejects a timing that is not
        // positive.
        if (milliseconds > 0) vibrator?.vibrate(
            VibrationEffect.createOneShot(
                milliseconds,
                VibrationEffect.DEFAULT_AMPLITUDE
            )
        )
        viewModel.vibrationStrengthState.value = viewModel.getVibrationStrength()
    }
}
