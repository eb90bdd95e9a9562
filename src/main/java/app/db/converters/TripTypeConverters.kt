/*
 * Room converters for trip rows: dates go to and from text through the millisecond UTC format, and
 * trip addresses are read back from JSON text.
 */
package app.db.converters

import androidx.room.TypeConverter
import app.progress.DateFormats
import com.google.gson.Gson
import java.util.Date
import nl.talririx.triphistory.domain.model.FMTrip

object TripTypeConverters {
    @TypeConverter
    fun formatDate(value: Date): String = DateFormats.utcMillisFormat().format(value)

    @TypeConverter
    fun parseDate(value: String?): Date = value?.let { DateFormats.utcMillisFormat().parse(it) } ?: Date()

    @TypeConverter
    fun parseTripAddress(value: String?): FMTrip.TripAddress? {
        // Gson returns null for a null string, so a missing address stays null.
        return Gson().fromJson(value, FMTrip.TripAddress::class.java)
    }
}
