/*
 * Wraps an Intent in a PendingIntent tied to a given scheduled notification.
 */
package nl.talririx.local_notifications.provider

import android.app.PendingIntent
import android.content.Intent
import nl.talririx.local_notifications.model.ScheduledNotification

interface PendingIntentProvider {
    fun getPendingIntent(intent: Intent, notification: ScheduledNotification): PendingIntent
}
