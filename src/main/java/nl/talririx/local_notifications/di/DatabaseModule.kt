/*
 * Provides the notifications database and its DAO from a Context, both obtained through
 * ScheduledNotificationsDatabase.getInstance.
 */
package nl.talririx.local_notifications.di

import android.content.Context
import nl.talririx.local_notifications.data.local.dao.ScheduledNotificationsDao
import nl.talririx.local_notifications.data.local.database.ScheduledNotificationsDatabase

internal object DatabaseModule {

    fun provideDatabase(context: Context): ScheduledNotificationsDatabase {
        return ScheduledNotificationsDatabase.getInstance(context)
    }

    /**
     * Goes through provideDatabase, so the DAO comes from the same getInstance call.
     */
    fun provideScheduledNotificationsDao(context: Context): ScheduledNotificationsDao {
        return provideDatabase(context).scheduledNotificationsDao()
    }
}
