/*
 * Room entity for one row of the hmp table, keyed by latitude and longitude. Its helpers compare a
 * record with a device Location by heading and by distance.
 */
package hmp

import android.location.Location

import androidx.room.ColumnInfo
import androidx.room.Entity

import app.location3.GeoUtils

import kotlin.math.min

@Entity(tableName = "hmp", primaryKeys = ["latitude", "longitude"])
data class HmpRecord(
    val hmp: Float,
    @ColumnInfo(name = "weg")
    val road: String,
    val baan: String,
    @ColumnInfo(name = "letter")
    val roadLetter: String,
    @ColumnInfo(name = "baan_letter")
    val baanLetter: String?,
    @ColumnInfo(name = "maxsnelheid_overdag")
    val maxSpeedDay: Int?,
    @ColumnInfo(name = "maxsnelheid_snachts")
    val maxSpeedNight: Int?,
    @ColumnInfo(name = "maxsnelheid_variabel")
    val maxSpeedVariable: Int?,
    val latitude: Double,
    val longitude: Double,
    val geohash: String,
    val bearing1: Int?,
    val bearing2: Int?
    ) {

    /**
     * Returns the smaller angular gap between the location's bearing and either stored bearing. A
     * null bearing counts as 360 so it never wins, and if both are null the result is 360.
     * Example: bearing1 is null and angleDifference gives 45.7 for bearing2, so the result is
     * min(360, 45) = 45, because toInt truncates.
     */
    fun bearingDelta(location: Location): Int{
        val delta1 = bearing1?.let { GeoUtils.angleDifference(it.toFloat(), location.bearing).toInt() } ?: 360
        val delta2 = bearing2?.let { GeoUtils.angleDifference(it.toFloat(), location.bearing).toInt() } ?: 360

        return min(delta1, delta2)
    }

    fun distanceFrom(location: Location): Float{
        // Builds a temporary Location at this record's coordinates so that distanceTo can give the
        // distance in meters.
        val tempLocation = Location("").also{
            it.latitude = latitude
            it.longitude = longitude
        }

        return tempLocation.distanceTo(location)
    }

    override fun toString(): String =
        "HMP(hmp=$hmp, road=$road, baan=$baan, roadLetter=$roadLetter, baan_letter=$baanLetter, " +
            "maxsnelheid_overdag=$maxSpeedDay, maxsnelheid_snachts=$maxSpeedNight, " +
            "maxsnelheid_variabel=$maxSpeedVariable, latitude=$latitude, longitude=$longitude, " +
            "geohash=$geohash, bearing1=$bearing1, bearing2=$bearing2)"
}
