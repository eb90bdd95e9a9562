/*
 * Room stores each Date as its epoch-millisecond Long and rebuilds it from that value.
 */
package nl.talririx.parking.data.database.converters

import androidx.room.TypeConverter
import java.util.Date

object DateTypeConverter {
    @TypeConverter
    fun fromTimeStamp(timestamp: Long): Date = Date(timestamp)

    @TypeConverter
    fun toTimeStamp(date: Date): Long = date.time
}
