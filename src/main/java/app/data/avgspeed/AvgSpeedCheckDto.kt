/*
 * Holds one row of the avgSpeedChecks table, keyed by id together with country, so one id may
 * appear once per country. Its two list fields are stored as JSON text by the DAO.
 */
package app.data.avgspeed

import androidx.room.Entity

@Entity(tableName = "avgSpeedChecks", primaryKeys = ["id", "country"])
data class AvgSpeedCheckDto(
    val id: String,
    val polylineJson: String,
    val latitude: Double,
    val longitude: Double,
    val bearing1: Double?,
    val bearing2: Double?,
    val city: String?,
    val directionText: String?,
    val road: String?,
    val country: Int,
    val roadType: String?,
    val lengthInMeters: Float?,
    val maxSpeedDay: Int?,
    val maxSpeedNight: Int?,
    val avgSpeedIsRelevant: Boolean,
    val segmentsJson: List<String>,
    val geoHash: String,
    val geoHashes: List<String>
)
