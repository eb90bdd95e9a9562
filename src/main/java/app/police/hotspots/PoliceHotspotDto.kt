/*
 * Defines the calviNo row shape. The key is id plus country, so one id may appear once per
 * country. Only geoHash is indexed, which serves the exact-match lookup.
 */
package app.police.hotspots

import androidx.room.Entity
import androidx.room.Index

@Entity(
    tableName = "calviNo",
    primaryKeys = ["id","country"],
    indices = [Index("geoHash")]
)
data class PoliceHotspotDto(
    val id: String,
    val latitude: Double,
    val longitude: Double,
    val bearing1: Double?,
    val bearing2: Double?,
    val city: String?,
    val directionText: String?,
    val road: String?,
    val country: Int,
    val geoHash: String,
    val deepGeoHash: String,
    val hmp: Double?,
    val count: Int,
)
