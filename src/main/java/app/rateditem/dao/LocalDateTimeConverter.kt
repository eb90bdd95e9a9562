package app.rateditem.dao

import androidx.room.TypeConverter
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * Utility class to convert [LocalDateTime] objects to [String].
 */
@Suppress("unused")
object LocalDateTimeConverter {

    /**
     * Formats a [LocalDateTime] as an ISO local date-time [String].
     */
    @TypeConverter
    fun fromLocalDateTime(time: LocalDateTime): String = ISO_FORMATTER.format(time)
    /**
     * Used both to write and to parse stored dates, so the two always share one format.
     */
    val ISO_FORMATTER: DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME
}
