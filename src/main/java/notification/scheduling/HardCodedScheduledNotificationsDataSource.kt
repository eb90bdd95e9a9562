/*
 * Scheduled-notification source that holds no notifications.
 */
package notification.scheduling

import nl.talririx.local_notifications.data.source.ScheduledNotificationsDataSource
import nl.talririx.local_notifications.model.ScheduledNotification

/**
 * @suppress
 */
class HardCodedScheduledNotificationsDataSource : ScheduledNotificationsDataSource {

    /**
     * The list is always empty, so getScheduledNotificationById below always returns null.
     */
    override suspend fun getScheduledNotifications(): List<ScheduledNotification> = emptyList()

    override suspend fun getScheduledNotificationById(id: String): ScheduledNotification? =
        getScheduledNotifications().firstOrNull { it.id == id }

    /**
     * The notification is not stored, so later lookups still find nothing.
     */
    override suspend fun addScheduledNotification(notification: ScheduledNotification) {}
}
