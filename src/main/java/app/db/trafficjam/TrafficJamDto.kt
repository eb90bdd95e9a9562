package app.db.trafficjam

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * One traffic jam of a country's report data (table trafficJams). The path is stored as JSON
 * (polylineJson), the alert codes and the geohash cells the path crosses as JSON string arrays.
 */
@Entity(tableName = "trafficJams", primaryKeys = ["id", "country"])
data class TrafficJamDto(
    val id: String,
    val latitude: Double,
    val longitude: Double,
    val bearing1: Double?,
    val bearing2: Double?,
    val city: String?,
    val road: String?,
    val directionText: String?,
    @ColumnInfo(name = "polylineJson") val gpsPath: String,
    @ColumnInfo(name = "country") val countryId: Int,
    val minutesDelay: Int,
    val optimalTime: Int?,
    val actualTime: Int?,
    val lengthInMeters: Float?,
    val alertCodes: List<String>,
    val shouldSignal: Boolean,
    val freeText: String?,
    val additionalJson: String?,
    @ColumnInfo(name = "geoHash") val geoHashString: String,
    @ColumnInfo(name = "geoHashes") val geohashes: List<String>,
)
