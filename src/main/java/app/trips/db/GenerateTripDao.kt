/*
 * Room DAO for GenerateTripData rows: read all, insert-or-replace, update and delete. Every method
 * suspends.
 */
package app.trips.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import nl.talririx.triphistory.domain.model.GenerateTripData

@Dao
interface GenerateTripDao {
    @Delete
    suspend fun deleteTripData(generateTripData: GenerateTripData)

    /**
     * The query has no ORDER BY, so row order is not fixed.
     */
    @Query("SELECT * FROM GenerateTripData")
    suspend fun getAllTripData(): List<GenerateTripData>

    /**
     * Replaces any existing row that has the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTripData(vararg tripData: GenerateTripData)

    @Update
    suspend fun updateTripData(generateTripData: GenerateTripData)
}
