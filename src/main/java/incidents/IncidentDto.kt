/*
 * Room entity for stored incidents; the composite key of id, type and country lets one id be
 * stored once per type and country pair.
 */
package incidents

import androidx.room.Entity
import androidx.room.Index

/**
 * The geoHash index is not unique, so many incidents can share a cell and lookups by geoHash avoid
 * a full table scan.
 */
@Entity(tableName = "incidents", primaryKeys = ["id","type","country"], indices = [Index(value = ["geoHash"], unique = false)])
data class IncidentDto(
    val id: String,
    val latitude: Double,
    val longitude: Double,
    val bearing1: Double?,
    val bearing2: Double?,
    val city: String?,
    val road: String?,
    val directionText: String?,
    val polylineJson: String,
    val country: Int,
    val geoHash: String,
    val type: Int,
    val alertCodes: List<String>,
    val freeText: String?,
    val updateCount: Int,
    val isRateAble: Boolean,
    val shouldSignal: Boolean,
    val extraJson: String?,
    val maxSpeed: Int?,
    val voiceOnlyText: String?,
    val apiSource: Int,
    val deepGeoHash: String,
    val geoHashes: List<String>
)
