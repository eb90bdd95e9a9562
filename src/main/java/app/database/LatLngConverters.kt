/*
 * Converts a LatLng to and from text so Room can store it in one column. fromLatLng(LatLng(52.1,
 * 4.3)) gives "52.1,4.3", which toLatLng splits on the comma into latitude 52.1 and longitude 4.3.
 */
package app.database

import androidx.room.TypeConverter
import app.core.coroutines.trimAll
import com.google.android.gms.maps.model.LatLng

object LatLngConverters {
    @TypeConverter
    fun toLatLng(latLng: String): LatLng? {
        val latLngValues = latLng.split(",").trimAll()
        return if (latLngValues.isNotEmpty()) {
            val latitude = latLngValues[0].toDouble()
            val longitude = latLngValues[1].toDouble()
            LatLng(latitude, longitude)
        } else {
             null
        }
    }

    @TypeConverter
    fun fromLatLng(location: LatLng) = "${location.latitude},${location.longitude}"

}
