/*
 * Room queries that read HmpRecord rows from the hmp table, either by a list of geohashes or by
 * caller-built SQL.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery
import hmp.HmpRecord

@Dao
interface GeoHashDao {
    @Query("SELECT * FROM hmp WHERE geohash IN (:geoHashes)")
    suspend fun getByGeoHashes(geoHashes: ArrayList<String>): List<HmpRecord>

    @RawQuery
    suspend fun rawQuery(query: SimpleSQLiteQuery): List<HmpRecord>
}
