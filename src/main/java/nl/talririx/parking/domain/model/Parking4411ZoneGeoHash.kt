package nl.talririx.parking.domain.model

import androidx.room.Entity

/**
 * Links a zone to one 5-character geohash cell it overlaps.
 */
@Entity(primaryKeys = ["zoneDatabaseId", "zoneGeoHash"])
data class Parking4411ZoneGeoHash(
    val zoneDatabaseId: String,
    val countryId: Int,
    val zoneGeoHash: String,
)
