/*
 * Room converters storing a string list as a single comma-joined column and splitting it back.
 */
package nl.talririx.account.data.db.type_converter

import androidx.room.TypeConverter

internal object StringListTypeConverter {

    @TypeConverter
    fun fromStringList(value: List<String>) = value.joinToString(",")

    @TypeConverter
    fun toStringList(value: String) = value.split(",").filter { it.isNotEmpty() }
}
