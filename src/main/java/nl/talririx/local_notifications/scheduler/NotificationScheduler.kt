/*
 * Schedules the valid notifications and cancels the invalid ones, each call returning a list of
 * notifications, and sets an alarm for one notification.
 */
package nl.talririx.local_notifications.scheduler

import nl.talririx.local_notifications.model.ScheduledNotification

interface NotificationScheduler {
    suspend fun scheduleValidNotifications(): List<ScheduledNotification>

    suspend fun cancelInvalidNotifications(): List<ScheduledNotification>

    fun setAlarmForScheduledNotification(notification: ScheduledNotification)
}
