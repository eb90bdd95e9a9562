package nl.talririx.local_notifications.provider

import android.app.Notification
import nl.talririx.local_notifications.model.ScheduledNotification

/** Builds the notification that is shown for a scheduled notification. */
interface NotificationProvider {
    fun getNotification(scheduledNotification: ScheduledNotification): Notification
}
