/*
 * Holds one reported item at a coordinate: its start and end timestamps, road, municipality,
 * update and report counts, and optional hmp data. It is Parcelable so it can pass between Android
 * components, and Gson maps the hmp_direction JSON key to hmpDirection. isBeforeDate compares the
 * start and end at day level, and equals replaces the generated comparison with an explicit
 * field-by-field check.
 */
package nl.talririx.features.pribetra.models.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.core.coroutines.startOfDay
import kotlinx.parcelize.Parcelize
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

@Parcelize
data class PribeTra(
    val id: String,
    val latitude: Double,
    val longitude: Double,
    val start: String,
    val end: String,
    val direction: String?,
    val road: String,
    val municipal: String,
    val updates: Int,
    val reported: Int,
    val hmp: Double?,
    @SerializedName("hmp_direction")
    val hmpDirection: Int?,
    val bunker: Boolean = false,
    val hotspot: Boolean = false
) : Parcelable {

    fun isBeforeDate(): Boolean {
        // The trailing Z is matched as a literal, so both times are read in the device's default
        // time zone, and a null result at any step makes the answer false.
        val startTime = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()).parse(start)?.startOfDay()?.time ?: return false
        val endTime = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()).parse(end)?.startOfDay()?.time ?: return false
        val difference = endTime - startTime

        // The conversion truncates toward zero, so points 36 hours apart give 1 day and true, 23
        // hours gives 0 and false, and an end before the start gives a negative count and false.
        val daysDifference = TimeUnit.DAYS.convert(difference, TimeUnit.MILLISECONDS)
        return daysDifference >= 1
    }

    // Coordinates and hmp are compared by numeric value, not by Double.equals
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other has a null class, so it fails here, as does any object that is not a
        // PribeTra.
        if (javaClass != other?.javaClass) return false

        other as PribeTra

        if (id != other.id) return false
        if (latitude != other.latitude) return false
        if (longitude != other.longitude) return false
        if (start != other.start) return false
        if (end != other.end) return false
        if (direction != other.direction) return false
        if (road != other.road) return false
        if (municipal != other.municipal) return false
        if (updates != other.updates) return false
        if (reported != other.reported) return false
        if (hmp != other.hmp) return false
        if (hmpDirection != other.hmpDirection) return false
        if (bunker != other.bunker) return false
        return hotspot == other.hotspot
    }

    companion object {
        /**
         * This hour-minute pattern is separate from the full timestamp pattern that isBeforeDate
         * parses.
         */
        const val DATE_FORMAT = "HH:mm"
    }
}
