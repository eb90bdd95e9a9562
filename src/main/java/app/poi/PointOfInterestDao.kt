/*
 * Room data access for points of interest: a single-row upsert, a batch upsert that skips nulls,
 * and a query for the fifty highest-id rows.
 */
package app.poi

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import nl.talririx.models.data.talnelio.PointOfInterest

@Dao
interface PointOfInterestDao {

    @Upsert
    suspend fun upsert(poi: PointOfInterest)

    suspend fun upsertAll(pois: ArrayList<PointOfInterest?>) {
        pois.forEach { if (it != null) upsert(it) }
    }

    @Query("SELECT * FROM pointOfInterest ORDER BY id desc LIMIT 50")
    suspend fun getLatest(): List<PointOfInterest>
}
