/*
 * Declares Room queries over the trafficJams table and its reportGeoHash index; Room generates the
 * implementations, and insertAllGeoHashes chains several of them inside one transaction.
 */
package app.db.trafficjam

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface TrafficJamDao {
    /**
     * Matches rows whose geoHash starts with the first argument, or whose geoHashes text contains
     * the second anywhere; "u33" matches a stored geoHash "u33dc".
     */
    @Query("SELECT * FROM trafficJams WHERE geoHash LIKE :geoHash || '%' OR geoHashes LIKE '%'|| :geoHashAtLevelFive || '%'")
    suspend fun getByGeoHash(geoHash: String, geoHashAtLevelFive: String): List<TrafficJamDto>

    @Query("SELECT * FROM trafficJams WHERE id IN (:ids)")
    suspend fun getByIds(ids: List<String>): List<TrafficJamDto>

    /**
     * DISTINCT collapses a report found under several of the listed geohashes to a single id.
     */
    @Query("SELECT DISTINCT reportId FROM reportGeoHash WHERE geoHash IN (:geoHashes) AND reportType = 3")
    suspend fun getReportIds(geoHashes: List<String>): List<String>

    /**
     * REPLACE puts the new row in place of an existing row that conflicts with it on a unique or
     * primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(list: List<TrafficJamDto>)

    @Query("SELECT * FROM trafficJams WHERE id = :id")
    suspend fun getById(id: String): TrafficJamDto?

    @Query("SELECT * FROM trafficJams WHERE country = :country")
    suspend fun getByCountry(country: Int): List<TrafficJamDto>

    @Query("DELETE FROM trafficJams")
    suspend fun deleteAll()

    @Query("DELETE FROM trafficJams WHERE country = :country")
    suspend fun deleteByCountry(country: Int)

    @Query("DELETE FROM reportGeoHash WHERE reportType = 3 AND country = :country")
    suspend fun deleteReportGeoHashesByCountry(country: Int)

    @Query("INSERT OR IGNORE INTO reportGeoHash (reportId, reportType, geoHash, country) VALUES(:trafficJamId, 3, :geoHash, :country)")
    suspend fun insertGeoHash(trafficJamId: String, geoHash: String, country: Int)

    // Replaces all traffic jams of a country and rebuilds their geohash index.
    @Transaction
    suspend fun insertAllGeoHashes(trafficJams: List<TrafficJamDto>, country: Int) {
        // Both deletes run before the insert, so jams missing from the new list disappear along
        // with their old index rows; @Transaction rolls back every step if one fails.
        deleteByCountry(country)
        deleteReportGeoHashesByCountry(country)
        insert(trafficJams)
        for (trafficJam in trafficJams) {
            // Each geohash of a jam becomes its own reportGeoHash row, tagged with the country
            // passed in.
            for (geoHash in trafficJam.geohashes) {
                insertGeoHash(trafficJam.id, geoHash, country)
            }
        }
    }

    @Query("SELECT COUNT(*) FROM trafficJams WHERE country = :country")
    suspend fun countByCountry(country: Int): Int

    @Query("SELECT SUM(lengthInMeters) FROM trafficJams WHERE country = :country")
    suspend fun sumLengthInMeters(country: Int): Float
}
