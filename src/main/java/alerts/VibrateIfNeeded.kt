package alerts

import android.content.Context

import app.notification4.AppNotificationService

/**
 * Vibrates unless dash mode has all warnings disabled.
 */
suspend fun vibrateIfNeeded(context: Context) {
    // Returns early when isAlertAllowed is true, which means warnings are suppressed.
    if (AlertManager.isAlertAllowed(context)) return
    AppNotificationService.getInstance(context).vibrateIfNeeded()
}
