/*
 * Declares the Room database that holds ScheduledNotification rows at schema version 3, and
 * upgrades files at versions 1 and 2 through the declared automatic migrations. Callers get one
 * shared instance per process through getInstance, which builds the database on first use with the
 * application context.
 */
package nl.talririx.local_notifications.data.local.database

import android.content.Context
import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import nl.talririx.local_notifications.data.local.dao.ScheduledNotificationsDao
import nl.talririx.local_notifications.model.ScheduledNotification

@Database(
    entities = [ScheduledNotification::class],
    version = 3,
    autoMigrations = [
        AutoMigration(from = 1, to = 2),
        AutoMigration(from = 2, to = 3)
    ],
    exportSchema = true
)
@TypeConverters(Converters::class)
abstract class ScheduledNotificationsDatabase : RoomDatabase() {

    abstract fun scheduledNotificationsDao(): ScheduledNotificationsDao

    companion object {

        @Volatile
        private var instance: ScheduledNotificationsDatabase? = null

        fun getInstance(context: Context): ScheduledNotificationsDatabase {
            // This is double-checked locking. The volatile read skips the lock once the instance
            // is set, and the second check inside synchronized stops two threads from building two
            // databases.
            return instance ?: synchronized(this) {
                instance ?: buildDatabase(context).also { instance = it }
            }
        }

        private fun buildDatabase(context: Context): ScheduledNotificationsDatabase {
            return Room.databaseBuilder(
                context.applicationContext,
                ScheduledNotificationsDatabase::class.java,
                "ScheduledNotificationsDatabase"
            ).build()
        }
    }
}
