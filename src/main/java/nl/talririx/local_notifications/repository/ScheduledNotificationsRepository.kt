/*
 * Adds scheduled notifications and reads them back. It can return all of them, one by id, or only
 * those counted as valid or as invalid.
 */
package nl.talririx.local_notifications.repository

import nl.talririx.local_notifications.model.ScheduledNotification

interface ScheduledNotificationsRepository {
    suspend fun addScheduledNotification(notification: ScheduledNotification)

    suspend fun getInvalidScheduledNotifications(): List<ScheduledNotification>

    suspend fun getScheduledNotificationById(id: String): ScheduledNotification?

    suspend fun getScheduledNotifications(): List<ScheduledNotification>

    suspend fun getValidScheduledNotifications(): List<ScheduledNotification>
}
