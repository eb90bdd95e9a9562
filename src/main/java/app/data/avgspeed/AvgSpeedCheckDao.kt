/*
 * Declares the Room queries for average speed checks and for the reportGeoHash rows that link each
 * check id, under report type 5, to its geo hashes and country. updateAvgSpeedChecksForCountry
 * combines the other writes so that both tables change together. Lookups read either table by geo
 * hash.
 */
package app.data.avgspeed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface AvgSpeedCheckDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAvgSpeedChecks(checks: List<AvgSpeedCheckDto>)

    /**
     * Deleting first means that a check missing from the new list leaves no row or link behind. As
     * a transaction, a failure in any step rolls back the whole replacement. Two checks with three
     * geo hashes each cause six link inserts.
     */
    @Transaction
    suspend fun updateAvgSpeedChecksForCountry(
        checks: List<AvgSpeedCheckDto>,
        country: Int
    ) {
        deleteAvgSpeedChecksByCountry(country)
        deleteReportGeoHashesByCountry(country)
        insertAvgSpeedChecks(checks)
        checks.forEach { check ->
            check.geoHashes.forEach { geoHash ->
                insertReportGeoHash(check.id, geoHash, country)
            }
        }
    }

    /**
     * This returns rows whose geoHash starts with geoHash, or whose geoHashes JSON text contains
     * geoHashAtLevelFive anywhere. A row that meets both conditions is returned once.
     */
    @Query("SELECT * FROM avgSpeedChecks WHERE geoHash LIKE :geoHash || '%' OR geoHashes LIKE '%'|| :geoHashAtLevelFive || '%'")
    suspend fun getAvgSpeedChecksByGeoHash(
        geoHash: String,
        geoHashAtLevelFive: String
    ): List<AvgSpeedCheckDto>

    @Query("SELECT * FROM avgSpeedChecks WHERE id = :id LIMIT 1")
    suspend fun getAvgSpeedCheckById(id: String): AvgSpeedCheckDto?

    @Query("SELECT * FROM avgSpeedChecks WHERE id IN (:ids)")
    suspend fun getAvgSpeedChecksByIds(ids: List<String>): List<AvgSpeedCheckDto>

    @Query("INSERT OR IGNORE INTO reportGeoHash (reportId, reportType, geoHash, country) VALUES(:avgSpeedCheckId, 5, :geoHash, :country)")
    suspend fun insertReportGeoHash(avgSpeedCheckId: String, geoHash: String, country: Int)

    @Query("SELECT COUNT(*) FROM avgSpeedChecks WHERE country = :country")
    suspend fun countAvgSpeedChecksByCountry(country: Int): Int

    @Query("DELETE FROM avgSpeedChecks WHERE country = :country")
    suspend fun deleteAvgSpeedChecksByCountry(country: Int)

    @Query("DELETE FROM reportGeoHash WHERE reportType = 5 AND country = :country")
    suspend fun deleteReportGeoHashesByCountry(country: Int)

    @Query("SELECT DISTINCT reportId FROM reportGeoHash WHERE reportType = 5 AND geoHash IN (:geoHashes)")
    suspend fun selectReportIdsByGeoHashes(geoHashes: List<String>): List<String>
}
