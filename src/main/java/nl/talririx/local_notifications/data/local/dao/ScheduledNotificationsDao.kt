/*
 * Stores and reads ScheduledNotification rows through Room. Single inserts reuse the array insert,
 * so both follow the same conflict rule. Reads go either through a caller-built raw query or
 * through a lookup by id.
 */
package nl.talririx.local_notifications.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Update
import androidx.sqlite.db.SimpleSQLiteQuery
import nl.talririx.local_notifications.model.ScheduledNotification

/**
 * Room DAO of the scheduled notifications; ScheduledNotificationsDao_Impl carries out the abstract
 * members.
 */
@Dao
abstract class ScheduledNotificationsDao {

    /**
     * With REPLACE, inserting a notification whose primary key is already stored overwrites that
     * row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(notifications: Array<ScheduledNotification>)

    /**
     * Wraps the notification in a one-element array and hands it to the array insert above.
     */
    suspend fun insert(notification: ScheduledNotification) = insert(arrayOf(notification))

    @Delete
    abstract suspend fun delete(notifications: Array<ScheduledNotification>)

    @Update
    abstract suspend fun update(notification: ScheduledNotification)

    /**
     * The caller supplies the whole SQL; get() passes a plain select of every row.
     */
    @RawQuery
    abstract suspend fun getAll(query: SimpleSQLiteQuery): List<ScheduledNotification>

    /**
     * Returns null when no row has the given id.
     */
    @Query("SELECT * FROM ScheduledNotification WHERE id=?")
    abstract suspend fun getById(id: String): ScheduledNotification?

    /** Every stored notification. */
    suspend fun get(): List<ScheduledNotification> = getAll(SimpleSQLiteQuery("SELECT * FROM ScheduledNotification"))
}
