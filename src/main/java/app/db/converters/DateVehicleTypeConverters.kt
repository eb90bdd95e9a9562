/*
 * Maps stored text columns back to a date and a vehicle type for Room; the shared formatter reads
 * dates written as year-month-day.
 */
package app.db.converters

import androidx.room.TypeConverter
import java.text.SimpleDateFormat
import java.util.Date
import nl.talririx.fmcore.data.model.vehicle.VehicleType

object DateVehicleTypeConverters {
    val format = SimpleDateFormat("yyyy-MM-dd")

    @TypeConverter
    @JvmStatic
    fun parseDate(value: String): Date {
        // The lock stops concurrent reads from sharing the single SimpleDateFormat at once; a null
        // parse result becomes the current time.
        return synchronized(format) { format.parse(value) } ?: Date()
    }

    @TypeConverter
    @JvmStatic
    fun parseVehicleType(value: String): VehicleType {
        // Text must match an enum constant name exactly, or valueOf throws
        // IllegalArgumentException.
        return VehicleType.valueOf(value)
    }
}
