/*
 * Declares the Room database over the radar, notice type, text copy and hidden notice tables, and
 * hands out one DAO per table through which the rest of the app reads and writes them.
 */
package com.pelvario.data.db

import androidx.room.Database
import androidx.room.RoomDatabase

import com.pelvario.data.db.copies.CopiesDao
import com.pelvario.data.db.copies.CopiesEntity
import com.pelvario.data.db.hidenotices.HideNoticeEntity
import com.pelvario.data.db.hidenotices.HideNoticesDao
import com.pelvario.data.db.noticesType.NoticeTypeDao
import com.pelvario.data.db.noticesType.NoticeTypeEntity
import com.pelvario.data.db.radars.RadarDao
import com.pelvario.data.db.radars.RadarEntity

/**
 * Room checks the stored schema against this version, so any change to these entities needs a
 * version bump and a migration.
 */
@Database(entities = [RadarEntity::class, NoticeTypeEntity::class, CopiesEntity::class, HideNoticeEntity::class], version = 2)
abstract class AppDatabase : RoomDatabase() {
    abstract fun radarDao(): RadarDao
    abstract fun noticesTypeDao(): NoticeTypeDao
    abstract fun copiesDao(): CopiesDao
    abstract fun hideNoticesDao(): HideNoticesDao
}
