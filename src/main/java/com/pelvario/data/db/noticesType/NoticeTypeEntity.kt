/*
 * Room row for a notice type or category, keyed by a caller-supplied id; its is_category flag
 * picks which of the DAO's filtered queries returns it, and three columns hold icon URLs.
 */
package com.pelvario.data.db.noticesType

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "noticeType")
data class NoticeTypeEntity(
    @PrimaryKey(autoGenerate = false) var id: Int = 0,
    @ColumnInfo(name = "type") var type: String = "",
    @ColumnInfo(name = "name") var name: String = "",
    @ColumnInfo(name = "icon_url") var iconUrl: String = "",
    @ColumnInfo(name = "legend_icon_url") var legendIconUrl: String = "",
    @ColumnInfo(name = "poi_icon_url") var poiIconUrl: String = "",
    @ColumnInfo(name = "is_category") var isCategory: Boolean = false,
)
