/*
 * Room DAO for FMTrip rows: observe all trips, fetch the newest one, insert a batch and clear the
 * table.
 */
package app.trips.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import nl.talririx.triphistory.domain.model.FMTrip

@Dao
interface TripDao {
    @Query("DELETE FROM FMTrip")
    suspend fun deleteAllTrips()

    /**
     * Not suspend: the returned LiveData is refreshed by Room whenever FMTrip changes.
     */
    @Query("SELECT * FROM FMTrip")
    fun getAllTrips(): LiveData<List<FMTrip>>

    /**
     * Newest means the largest created value; returns null when the table is empty.
     */
    @Query("SELECT * FROM FMTrip ORDER BY created DESC LIMIT 1")
    suspend fun getLatestTrip(): FMTrip?

    /**
     * A trip whose id already exists overwrites the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTrips(trips: Array<FMTrip>)
}
