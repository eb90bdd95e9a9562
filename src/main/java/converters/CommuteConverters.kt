package converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import java.util.Calendar

/**
 * The commute database's type converters: a trip's start date is stored as its Gson JSON text (the
 * form CommuteInformationDao_Impl binds and reads); start location groups by their enum names.
 */
class CommuteConverters {
    @TypeConverter
    fun fromCalendar(calendar: Calendar): String = Gson().toJson(calendar)

    @TypeConverter
    fun toCalendar(json: String): Calendar = Gson().fromJson(json, Calendar::class.java)
}
