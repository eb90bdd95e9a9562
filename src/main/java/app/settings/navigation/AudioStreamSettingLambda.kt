/*
 * Serves two settings callbacks through one function object, chosen by variant. Variant 0 shows or
 * hides the settings banner. Any other variant maps a chosen audio-stream label back to an
 * AudioStreamType, logs it, stores it as two boolean preferences and republishes the view model's
 * channel state.
 */
package app.settings.navigation

import androidx.lifecycle.ViewModel
import app.analytics2.AnalyticsLogger
import app.core.coroutines.getLocalizedContext
import app.model.options.AudioStreamType
import app.settings5.AppPreferences
import composables.settings.sound.SoundViewModel
import nl.talririx.fmcore.data.model.StringParam
import settings.SettingsViewModel

/**
 * viewModel must be a SettingsViewModel when variant is 0 and a SoundViewModel otherwise, and p1
 * must then be a Boolean or a String, or the casts throw.
 */
class AudioStreamSettingLambda(val viewModel: ViewModel, val variant: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (variant) {
            0 -> {
                (viewModel as SettingsViewModel).setBannerVisible(p1 as Boolean)
            }

            else -> {
                val vm = viewModel as SoundViewModel
                val value = p1 as String
                // Find the type whose label text matches the selected value
                val type = AudioStreamType.values().firstOrNull {
                    // Each label is resolved through the localized context during the comparison,
                    // so the match uses the current locale's text.
                    getLocalizedContext(vm.application).getString(it.textRes) == value
                } ?: AudioStreamType.AUTOMATIC
                val analyticsValue = when (type) {
                    AudioStreamType.ALARM -> "alarm"
                    AudioStreamType.MEDIA -> "media"
                    AudioStreamType.AUTOMATIC -> "automatic"
                }
                AnalyticsLogger.logEventWithParams(
                    vm.application,
                    "settings_audio_action_toggle_force_stream",
                    StringParam("value", analyticsValue)
                )
                // At most one flag is left true: ALARM sets only forceAlarmStream, MEDIA sets only
                // forceMediaStream, and AUTOMATIC clears both.
                when (type) {
                    AudioStreamType.ALARM -> {
                        AppPreferences.putBooleanPref(vm.application, AppPreferences.forceMediaStream, false)
                        AppPreferences.putBooleanPref(vm.application, AppPreferences.forceAlarmStream, true)
                    }
                    AudioStreamType.MEDIA -> {
                        AppPreferences.putBooleanPref(vm.application, AppPreferences.forceMediaStream, true)
                        AppPreferences.putBooleanPref(vm.application, AppPreferences.forceAlarmStream, false)
                    }
                    AudioStreamType.AUTOMATIC -> {
                        AppPreferences.putBooleanPref(vm.application, AppPreferences.forceMediaStream, false)
                        AppPreferences.putBooleanPref(vm.application, AppPreferences.forceAlarmStream, false)
                    }
                }
                // Runs after the preference writes, so observers of audioStreamChannelState
                // receive audioStreamChannel as read after the change.
                val state = vm.audioStreamChannelState
                state.value = vm.audioStreamChannel
            }
        }
        // Both branches end here, and the Any? return type only satisfies Function1.
        return Unit
    }
}
