/*
 * Room DAO that stores, clears and looks up report version numbers by report type and country.
 */
package app.reportversion

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ReportVersionDao {
    /**
     * On a key conflict the old row is replaced, so insert also updates a version.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(version: ReportVersionEntity)

    /** Removes the stored versions of the police hotspots (report type 6). */
    @Query("DELETE FROM reportVersion WHERE reportType = 6")
    suspend fun deleteAll()

    /**
     * Returns null when no row matches.
     */
    @Query("SELECT version FROM reportVersion WHERE reportType = :reportType AND country = :country")
    suspend fun getVersion(reportType: Int, country: Int): Long?
}
