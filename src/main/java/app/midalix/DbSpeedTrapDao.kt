/*
 * Declares the Room access layer for the midaLix table: per-country replacement, bulk upsert,
 * counting, and lookups by country, by exact geoHash list or by deepGeoHash prefix, with the one
 * default method running its delete and inserts inside a single transaction.
 */
package app.midalix

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface DbSpeedTrapDao {
    // Clears the country's traps, then stores both lists in one transaction.
    @Transaction
    suspend fun updateMidaLixForCountry(
        midaLixToInsert: List<SpeedTrapDto>,
        midaLixToDelete: List<SpeedTrapDto>,
        countryCode: Int
    ) {
        deleteByCountry(countryCode)
        insertAll(midaLixToInsert)
        insertAll(midaLixToDelete)
    }

    /**
     * On a unique-key conflict the stored row is replaced instead of failing, so resending a known
     * id overwrites it.
     */
    @Insert(onConflict = OnConflictStrategy.Companion.REPLACE)
    suspend fun insertAll(midaLix: List<SpeedTrapDto>)

    @Query("DELETE FROM midaLix WHERE country = :country")
    suspend fun deleteByCountry(country: Int)

    @Query("SELECT COUNT(*) FROM midaLix WHERE country = :country")
    suspend fun countByCountry(country: Int): Int

    @Query("SELECT * FROM midaLix WHERE country = :country")
    suspend fun getByCountry(country: Int): List<SpeedTrapDto>

    @Query("SELECT * FROM midaLix WHERE geoHash IN (:geoHashes)")
    suspend fun getByGeoHashes(geoHashes: List<String>): List<SpeedTrapDto>

    @Query("DELETE FROM midaLix")
    suspend fun deleteAll()

    /**
     * The SQL appends '%' to the argument, so it matches every row whose deepGeoHash starts with
     * the given text.
     */
    @Query("SELECT * FROM midaLix WHERE deepGeoHash LIKE :geoHashesWithNeighbors || '%'")
    suspend fun getByDeepGeoHashPrefix(geoHashesWithNeighbors: String): List<SpeedTrapDto>
}
