package com.pelvario.data.db.radars

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A fixed radar as the radars table keeps it: the coordinates are text, is_active is 1 or 0.
 */
@Entity(tableName = "radars")
data class RadarEntity(
    @PrimaryKey(autoGenerate = false) var id: Int = 0,
    @ColumnInfo(name = "type") var type: String = "",
    @ColumnInfo(name = "title") var title: String = "",
    @ColumnInfo(name = "description") var description: String = "",
    @ColumnInfo(name = "latitude") var latitude: String = "",
    @ColumnInfo(name = "longitude") var longitude: String = "",
    @ColumnInfo(name = "direction") var direction: Int = 0,
    @ColumnInfo(name = "is_active") var is_active: Boolean = false,
    @ColumnInfo(name = "speed_limit") var speed_limit: Int = 0,
    @ColumnInfo(name = "km_point") var km_point: Int = 0,
    @ColumnInfo(name = "created_at") var created_at: String = "",
)
