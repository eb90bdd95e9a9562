/*
 * Room access to the rated_item table: upserting rated reports, finding one by id, and deleting
 * rows older than a date, split by whether country equals 1.
 */
package app.rateditem.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import java.time.LocalDateTime

@Dao
interface RatedItemDao {

    @Upsert
    suspend fun upsert(item: RatedReport)

    @Query("DELETE FROM rated_item WHERE date < :date AND country = 1")
    suspend fun deleteOlderThanInCountry(date: LocalDateTime)

    /**
     * Together with the query above, this deletes every row dated before date, whatever its
     * country.
     */
    @Query("DELETE FROM rated_item WHERE date < :date AND country != 1")
    suspend fun deleteOlderThanInCountryNot(date: LocalDateTime)

    @Query("SELECT * FROM rated_item WHERE id = :fmReportId LIMIT 1")
    suspend fun findRatedItem(fmReportId: String): RatedReport?
}
