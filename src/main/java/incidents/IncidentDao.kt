/*
 * Declares Room access to the incidents table: bulk insert, a count, deletes, and SELECTs by
 * geohash, type or id. Each replace method deletes one API source's rows for a country and then
 * inserts, inside a single transaction, so both steps commit or roll back together.
 */
package incidents

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface IncidentDao {
    /**
     * A row that conflicts on a key or unique constraint is replaced by the new one, so among
     * duplicates the last one inserted wins.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(incidents: List<IncidentDto>)

    @Query("SELECT COUNT(*) FROM incidents WHERE country = :country")
    suspend fun countByCountry(country: Int): Int

    @Query("DELETE FROM incidents WHERE apiSource = :apiSource AND country = :country")
    suspend fun deleteByApiSourceAndCountry(apiSource: Int, country: Int)

    // Replaces the incidents of API source 0 for the given country.
    @Transaction
    suspend fun replaceIncidentsByApiSource(incidents: List<IncidentDto>, country: Int) {
        // The delete runs before the insert so the fresh rows for this country and source are not
        // removed again.
        deleteByApiSourceAndCountry(0, country)
        insert(incidents)
    }

    // Replaces the incidents of API source 1 for the given country.
    @Transaction
    suspend fun replaceIncidentsByCountry(incidents: List<IncidentDto>, country: Int) {
        deleteByApiSourceAndCountry(1, country)
        insert(incidents)
    }

    @Query(
        value =
            "SELECT * FROM incidents WHERE geoHash IN (:geoHashes)",
    )
    suspend fun findByGeoHashes(geoHashes: List<String>): List<IncidentDto>

    /**
     * geoHash is a prefix test on deepGeoHash, while geoHashAtLevelFive is matched as a substring
     * anywhere in the stored geoHashes JSON text; e.g. 'u33d' matches deepGeoHash 'u33dc2'.
     */
    @Query(
        value =
            """SELECT * FROM incidents WHERE type = 1 AND (deepGeoHash LIKE :geoHash || '%' OR geoHashes LIKE '%'|| :geoHashAtLevelFive || '%' )""",
    )
    suspend fun findByTypeAndGeoHash(
        geoHash: String,
        geoHashAtLevelFive: String,
    ): List<IncidentDto>

    /**
     * Types 1, 21 and 35 are excluded even when they are listed in enabledTypes.
     */
    @Query(
        value =
        """SELECT * FROM incidents WHERE type NOT IN (1, 21, 35) AND type IN (:enabledTypes) AND deepGeoHash LIKE :geoHash || '%'""",
    )
    suspend fun findByTypesAndGeoHash(
        geoHash: String,
        enabledTypes: List<Int>,
    ): List<IncidentDto>

    @Query(value = "SELECT * FROM incidents WHERE id IN (:ids)")
    suspend fun findByIds(ids: List<String>): List<IncidentDto>

    @Query("DELETE FROM incidents")
    suspend fun deleteAll()
}
