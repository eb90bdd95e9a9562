/*
 * Declares the Room access points for stored hotspots: a bulk upsert, a wipe, a combined replace,
 * and two lookups, one by an exact geoHash set and one by a deepGeoHash prefix.
 */
package app.police.hotspots

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface PoliceHotspotDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertHotspots(hotspots: List<PoliceHotspotDto>)

    @Query("DELETE FROM calviNo")
    suspend fun deleteAllHotspots()

    // Replaces all stored hotspots with the given list.
    @Transaction
    suspend fun updateCalviNo(hotspots: List<PoliceHotspotDto>) {
        // The delete runs before the insert, and @Transaction commits both together, so a failed
        // insert leaves the old rows in place.
        deleteAllHotspots()
        insertHotspots(hotspots)
    }

    @Query("SELECT * FROM calviNo WHERE geoHash IN (:geoHashes)")
    suspend fun getHotspotsByGeoHashes(geoHashes: List<String>): List<PoliceHotspotDto>

    @Query("SELECT * FROM calviNo WHERE deepGeoHash LIKE :geoHashesWithNeighbors || '%'")
    suspend fun getHotspotsByDeepGeoHash(geoHashesWithNeighbors: String): List<PoliceHotspotDto>
}
