package com.pelvario.data.db.copies

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/*
    Objeto para guardar los text de la BBDD
 */
@Entity(tableName = "copies")
data class CopiesEntity (
    @PrimaryKey(autoGenerate = false) var key: String = "",
    @ColumnInfo(name = "value") var value: String = "",
)
