/*
 * Flattens Int-keyed or String-keyed string maps into one text column as key->value pairs joined
 * by ||, and parses that text back into a map; {1=a, 2=b} is written as 1->a||2->b.
 */
package nl.talririx.parking.data.database.converters

import androidx.room.TypeConverter

object MapTypeConverter {
    private const val ENTRY_SEPARATOR = "||"
    private const val KEY_VALUE_SEPARATOR = "->"


    @TypeConverter
    fun fromIntMap(map: Map<Int, String>): String {
        return map.entries.joinToString(ENTRY_SEPARATOR) {
            "${it.key}$KEY_VALUE_SEPARATOR${it.value}"
        }
    }

    @TypeConverter
    fun toIntMap(string: String): Map<Int, String> {
        // An empty map is written as an empty string, and splitting that would give one entry with
        // no separator, so it returns an empty map here.
        if (string.isEmpty()) return emptyMap()

        return string.split(ENTRY_SEPARATOR).associate {
            val (key, value) = it.split(KEY_VALUE_SEPARATOR)
            // Keys go through toInt, so a non-numeric key throws NumberFormatException.
            key.toInt() to value
        }
    }
    
    @TypeConverter
    fun fromStringMap(map: Map<String, String>): String {
        return map.entries.joinToString(ENTRY_SEPARATOR) {
            "${it.key}$KEY_VALUE_SEPARATOR${it.value}"
        }
    }

    @TypeConverter
    fun toStringMap(string: String): Map<String, String> {
        if (string.isEmpty()) return emptyMap()

        return string.split(ENTRY_SEPARATOR).associate {
            val (key, value) = it.split(KEY_VALUE_SEPARATOR)
            key to value
        }
    }
}
