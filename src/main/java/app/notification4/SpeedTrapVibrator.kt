/*
 * Vibrates once for a speed trap alert. With long vibration on, patternRepeat gives four 1000 ms
 * pulses over 5500 ms. Otherwise, if the observed vibration flag or isVibrationEnabled is true,
 * one 500 ms pulse plays, and with both off nothing plays. Settings are read through the localized
 * context.
 */
package app.notification4

import android.os.VibrationEffect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

fun speedTrapVibrator(service: AppNotificationService): suspend CoroutineScope.() -> Unit = {
    val vibrator = service.vibrator

    if (service.vibrationSettings.isLongVibrationEnabled(service.wrappedContext)) {
        vibrator.vibrate(VibrationEffect.createWaveform(AppNotificationService.patternRepeat, -1))
    } else {
        val vibrationEnabled =
            service.vibrationSettings.observeVibrationEnabled(service.wrappedContext).first()

        if (vibrationEnabled) {
            vibrator.vibrate(VibrationEffect.createWaveform(AppNotificationService.patternShort, -1))
        } else if (service.vibrationSettings.isVibrationEnabled(service.wrappedContext)) {
            vibrator.vibrate(VibrationEffect.createWaveform(AppNotificationService.patternShort, -1))
        }
    }
}
