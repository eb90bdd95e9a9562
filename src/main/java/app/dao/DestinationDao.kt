/*
 * Room DAO over the destinations table: single-row insert and update, reads by group, id,
 * coordinates or location name, and deletes by id or by group.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import nl.talririx.fmcore.models.data.destinations.Destination

@Dao
interface DestinationDao {

    /**
     * A row whose primary key already exists is replaced by this one rather than failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(destination: Destination)

    @Update
    fun update(destination: Destination): Int

    @Query("SELECT * FROM destinations WHERE destinationGroupEnum = :destinationGroup ORDER BY timeMillisec DESC")
    fun getDestinationsByGroup(destinationGroup: Int): List<Destination>

    /**
     * LIMIT 1 after the descending sort gives the row with the largest timeMillisec, or null when
     * the group has no rows.
     */
    @Query("SELECT * FROM destinations WHERE destinationGroupEnum = :destinationGroup ORDER BY timeMillisec DESC LIMIT 1")
    suspend fun getLatestByGroup(destinationGroup: Int): Destination?

    @Query("SELECT * FROM destinations WHERE destinationGroupEnum = 5 ORDER BY timeMillisec DESC")
    suspend fun getGroupFiveDestinations(): List<Destination>

    /**
     * A row whose destinationGroupEnum is NULL is also left out, since NULL != 4 is not true in
     * SQL.
     */
    @Query("SELECT * FROM destinations WHERE destinationGroupEnum != 4 AND destinationGroupEnum != 1 AND destinationGroupEnum != 2 ORDER BY timeMillisec DESC")
    fun getActiveDestinations(): List<Destination>

    @Query("SELECT * FROM destinations WHERE destinationID = :destinationID")
    fun getById(destinationID: Long): Destination

    @Query("SELECT * FROM destinations WHERE destinationLatitude = :latitude AND estinationLongitude = :longitude")
    fun getByCoordinates(latitude: Double, longitude: Double): Destination

    @Query("SELECT * FROM destinations WHERE locationName = :locationName")
    fun getByLocationName(locationName: String): Destination?

    @Query("DELETE FROM destinations WHERE destinationID = :destinationID")
    suspend fun deleteById(destinationID: Long)

    @Query("DELETE FROM destinations WHERE destinationGroupEnum = 6")
    suspend fun deleteGroupSix()

    /**
     * Removes groups 0, 3 and 6 at once, whereas deleteGroupSix removes group 6 only.
     */
    @Query("DELETE FROM destinations WHERE destinationGroupEnum = 0 OR destinationGroupEnum = 3 OR destinationGroupEnum = 6")
    fun deleteByGroups()
}
