/*
 * Room row marking a notice id as hidden, with an erase date used to purge it.
 */
package com.pelvario.data.db.hidenotices

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "hideNotices")
data class HideNoticeEntity (
    @PrimaryKey(autoGenerate = false) var id: Int = 0,
    @ColumnInfo(name = "erase_date") var eraseDate: Long = 0,
)
