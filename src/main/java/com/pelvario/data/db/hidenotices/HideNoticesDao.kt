/*
 * Lists, purges and saves hidden notices; saving an existing id overwrites its erase date.
 */
package com.pelvario.data.db.hidenotices

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface HideNoticesDao {
    @Query("SELECT * FROM hideNotices")
    fun getAllHideNotices(): List<HideNoticeEntity>

    /**
     * Strictly earlier erase dates are deleted; a row equal to the cutoff stays.
     */
    @Query("DELETE FROM hidenotices WHERE erase_date < :eraseDate")
    fun deleteNotices(eraseDate: Long)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertHideNotice(hideNoticeEntity: HideNoticeEntity)
}
