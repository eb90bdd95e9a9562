package app.midalix

import androidx.room.ColumnInfo
import androidx.room.Entity
import nl.talririx.fmcore.data.model.geohash.GeoHash

/**
 * One speed trap of a country's report data (table midaLix). The geohash (precision 5) is the
 * cell of the trap's first path point; the deep geohash is the full-precision cell for prefix
 * lookups.
 */
@Entity(tableName = "midaLix", primaryKeys = ["id", "country"])
data class SpeedTrapDto(
    val id: String,
    val latitude: Double,
    val longitude: Double,
    val bearing1: Double?,
    val bearing2: Double?,
    val city: String?,
    val directionText: String?,
    val road: String?,
    @ColumnInfo(name = "country") val countryId: Int,
    @ColumnInfo(name = "geoHash") val geoHashString: String,
    val hectometer: Float? = null,
    @ColumnInfo(name = "firstSpottedTime") val startTime: String?,
    val lastUpdateTime: String?,
    val userCount: Int,
    val freeJson: String? = null,
    val deepGeoHash: String = GeoHash.withCharacterPrecision(latitude, longitude, 12).toBase32(),
)
