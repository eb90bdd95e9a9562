package nl.talririx.lba.model

import android.os.Parcelable
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import java.util.Calendar
import kotlinx.parcelize.Parcelize

/** A time of the day without a date; hours may pass 23 for a range that runs past midnight. */
@Parcelize
data class TimeOfDay(val hours: Int, val minutes: Int) : Parcelable {

    companion object : JsonDeserializer<TimeOfDay> {
        @JvmStatic
        fun now(): TimeOfDay {
            val calendar = Calendar.getInstance()
            return TimeOfDay(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE))
        }

        /** "HH:mm" (seconds after a second colon are ignored); anything else gives null. */
        override fun deserialize(element: JsonElement?, type: Type?, context: JsonDeserializationContext?): TimeOfDay? {
            val parts = element?.asString?.split(":") ?: return null
            if (parts.size < 2) return null
            val hours = parts[0].trim().toIntOrNull() ?: return null
            val minutes = parts[1].trim().toIntOrNull() ?: return null
            return TimeOfDay(hours, minutes)
        }
    }
}
