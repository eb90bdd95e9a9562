/*
 * Turns list and geometry values into single strings for Room columns and back. Plain lists go
 * through Gson as JSON arrays, and point lists use PolyUtil's encoded polyline format. Polygons
 * and geohash lists are first mapped to one string per ring or hash, then stored as a JSON string
 * array. Each from/to pair must use the same format to round-trip.
 */
package nl.talririx.parking.data.database.converters

import androidx.room.TypeConverter
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.maps.android.PolyUtil
import nl.talririx.fmcore.data.model.geohash.GeoHash

object ParkingLocationTypeConverters {

    @TypeConverter
    fun fromStringList(value: List<String>): String = Gson().toJson(value)

    @TypeConverter
    fun toStringList(value: String): List<String> = Gson().fromJson(value, Array<String>::class.java).toList()

    @TypeConverter
    fun fromPolygon(value: List<List<LatLng>>): String = fromStringList(value.map { PolyUtil.encode(it) })

    /**
     * Rings are written with PolyUtil.encode and read back through PolyUtil.decode, one JSON element per ring.
     */
    @TypeConverter
    fun toPolygon(value: String): List<List<LatLng>> = toStringList(value).map { PolyUtil.decode(it) }

    @TypeConverter
    fun fromPolyline(value: List<LatLng>): String = PolyUtil.encode(value)

    @TypeConverter
    fun toPolyline(value: String): List<LatLng> = PolyUtil.decode(value)

    @TypeConverter
    fun fromIntList(value: List<Int>): String = Gson().toJson(value)

    @TypeConverter
    fun toIntList(value: String): List<Int> = Gson().fromJson(value, Array<Int>::class.java).toList()

    @TypeConverter
    fun fromGeometry(value: List<List<List<Double>>>): String {
        // The TypeToken keeps the nested generic type at runtime; a plain class token would lose
        // the Double element type to erasure.
        val type = (object : TypeToken<List<List<List<Double>>>>() {}).type
        return Gson().toJson(value, type)
    }

    @TypeConverter
    fun toGeometry(value: String): List<List<List<Double>>> {
        val type = (object : TypeToken<List<List<List<Double>>>>() {}).type
        return Gson().fromJson(value, type)
    }

    @TypeConverter
    fun fromDoubleList(value: List<Double>): String = Gson().toJson(value)

    @TypeConverter
    fun toDoubleList(value: String): List<Double> = Gson().fromJson(value, Array<Double>::class.java).toList()

    @TypeConverter
    fun fromGeoHashList(value: List<GeoHash>): String = fromStringList(value.map { it.toBase32() })

    @TypeConverter
    fun toGeoHashList(value: String): List<GeoHash> = toStringList(value).map { GeoHash.fromGeohashString(it) }

}
