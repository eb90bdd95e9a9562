/*
 * Reads notice types from one table, split by the is_category flag into categories and plain
 * types, and upserts them by id.
 */
package com.pelvario.data.db.noticesType

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface NoticeTypeDao {
    @Query("SELECT * FROM noticeType")
    fun getAllNoticeType(): List<NoticeTypeEntity>

    @Query("SELECT * FROM noticeType WHERE is_category = 1")
    fun findCategories(): List<NoticeTypeEntity>

    /**
     * Returns every row that is not a category, as a list that is empty when none exist.
     */
    @Query("SELECT * FROM noticeType WHERE is_category = 0")
    fun hasNoticeTypes(): List<NoticeTypeEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertNoticeType(noticeTypeEntity: NoticeTypeEntity)

    /**
     * With the default id of 0, this matches only a row whose id is 0.
     */
    @Query("SELECT * FROM noticeType WHERE id IN(:id)")
    fun findNoticeType(id: Int = 0): List<NoticeTypeEntity>
}
