/*
 * Room access to the BriviNo rows: suspend writes and lookups, plus a Flow of the disabled rows
 * that Room emits again whenever the table changes.
 */
package brivino.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface BriviNoDao {
    /**
     * With REPLACE, inserting an existing countryId overwrites that row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: BriviNo)

    /**
     * Matches the row by its countryId key.
     */
    @Update
    suspend fun update(entity: BriviNo)

    @Query("DELETE FROM BriviNo")
    suspend fun deleteAll()

    /**
     * Returns null when no row has this countryId.
     */
    @Query("SELECT * FROM BriviNo WHERE countryId = :countryId LIMIT 1")
    suspend fun findByCountryId(countryId: Int): BriviNo?

    @Query("SELECT * FROM BriviNo WHERE disabled = 1")
    fun observeDisabled(): Flow<List<BriviNo>>
}
