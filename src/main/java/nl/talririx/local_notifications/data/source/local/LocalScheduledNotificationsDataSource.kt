/*
 * Gives the scheduled-notification data source contract a local backing by forwarding each call
 * unchanged to the Room DAO. Nothing is cached here, so every read reflects the DAO's current
 * rows, and a missing id comes back as null.
 */
package nl.talririx.local_notifications.data.source.local

import javax.inject.Inject
import nl.talririx.local_notifications.data.local.dao.ScheduledNotificationsDao
import nl.talririx.local_notifications.data.source.ScheduledNotificationsDataSource
import nl.talririx.local_notifications.model.ScheduledNotification

class LocalScheduledNotificationsDataSource @Inject constructor(
    private val scheduledNotificationsDao: ScheduledNotificationsDao,
) : ScheduledNotificationsDataSource {

    /**
     * The DAO's insert decides whether a duplicate id replaces the old row or fails.
     */
    override suspend fun addScheduledNotification(notification: ScheduledNotification) {
        scheduledNotificationsDao.insert(notification)
    }

    override suspend fun getScheduledNotificationById(id: String): ScheduledNotification? {
        return scheduledNotificationsDao.getById(id)
    }

    override suspend fun getScheduledNotifications(): List<ScheduledNotification> {
        return scheduledNotificationsDao.get()
    }
}
