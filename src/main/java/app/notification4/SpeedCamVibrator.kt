/*
 * Vibrates once for a speed camera alert. The long-vibration setting gives the 5000 ms pattern.
 * Otherwise, if either the observed vibration flag or isVibrationEnabled is true, the 1500 ms
 * pattern plays, and with both false nothing plays. Settings are read through the localized
 * context.
 */
package app.notification4

import android.os.VibrationEffect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

fun speedCamVibrator(service: AppNotificationService): suspend CoroutineScope.() -> Unit = {
    val vibrator = service.vibrator

    if (service.vibrationSettings.isLongVibrationEnabled(service.wrappedContext)) {
        vibrator.vibrate(VibrationEffect.createWaveform(AppNotificationService.patternLong, -1))
    } else {
        val vibrationEnabled =
            service.vibrationSettings.observeVibrationEnabled(service.wrappedContext).first()

        if (vibrationEnabled) {
            vibrator.vibrate(VibrationEffect.createWaveform(AppNotificationService.patternMedium, -1))
        } else if (service.vibrationSettings.isVibrationEnabled(service.wrappedContext)) {
            vibrator.vibrate(VibrationEffect.createWaveform(AppNotificationService.patternMedium, -1))
        }
    }
}
