package nl.talririx.local_notifications.data.source

import nl.talririx.local_notifications.model.ScheduledNotification

/** A store of scheduled notifications (the local database, or the fixed set shipped with the app). */
interface ScheduledNotificationsDataSource {
    suspend fun getScheduledNotifications(): List<ScheduledNotification>

    suspend fun getScheduledNotificationById(id: String): ScheduledNotification?

    suspend fun addScheduledNotification(notification: ScheduledNotification)
}
