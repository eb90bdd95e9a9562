/*
 * Removes the early-warning notification through the app's notification service, using the fixed
 * id it was shown under.
 */
package nl.talririx.earlywarning.util

import android.content.Context
import app.notification4.AppNotificationService

object EarlyWarningNotificationManagerUtils {

    /** The id AlertManager.showEarlyWarningNotification shows the early-warning notification under. */
    private const val NOTIFICATION_ID = 27804

    fun cancelNotification(context: Context) {
        AppNotificationService.getInstance(context).cancelNotification(NOTIFICATION_ID)
    }
}
