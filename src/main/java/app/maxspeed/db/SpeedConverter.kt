/*
 * Turns a comma-separated speeds string into a list of Ints for Room.
 */
package app.maxspeed.db

import androidx.room.TypeConverter
import app.core.coroutines.trimAll

internal object SpeedConverter {
    @TypeConverter
    fun parseSpeeds(speeds: String): ArrayList<Int> = speeds.split(',').trimAll().map { it.toInt() } as ArrayList<Int>
}
