/*
 * Stores string-keyed maps in single TEXT columns by writing them as JSON with Gson and reading
 * them back. Room applies these converters to entities of the database that lists this object.
 */
package nl.talririx.local_notifications.data.local.database

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object Converters {

    @TypeConverter
    fun fromLocalizedText(value: Map<String, String>): String = Gson().toJson(value)

    @TypeConverter
    fun fromTargetUsers(value: Map<String, Boolean>): String = Gson().toJson(value)

    @TypeConverter
    fun toLocalizedText(value: String): Map<String, String> {
        // The anonymous TypeToken subclass keeps the map's generic type at runtime, which Gson
        // needs.
        val objectTypeToken = object : TypeToken<Map<String?, String?>?>() {}.type
        return Gson().fromJson<Map<String, String>>(value, objectTypeToken)
    }

    @TypeConverter
    fun toTargetUsers(value: String): Map<String, Boolean> {
        val objectTypeToken = object : TypeToken<Map<String?, Boolean?>?>() {}.type
        return Gson().fromJson<Map<String, Boolean>>(value, objectTypeToken)
    }
}
