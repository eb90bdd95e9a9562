/*
 * Room access to the radars table: inserts that replace by id, a wipe of every row, a full read,
 * and a radius search that computes each radar's distance in miles in SQL from the stored
 * coordinates.
 */
package com.pelvario.data.db.radars

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface RadarDao {
    /**
     * REPLACE means inserting an id that is already stored overwrites that row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRadar(entity: RadarEntity)

    @Query("delete from radars")
    fun deleteOldRadars()

    @Query("select * from radars")
    fun getAllRadars(): List<RadarEntity>

    /**
     * The radars closer than radius miles to (lat, lon).
     */
    @Query("SELECT *,( 3959 * acos( cos( radians(:lat) ) * cos( radians( latitude ) ) * cos( radians( longitude ) - radians(:lon) ) + sin( radians(:lat) ) * sin( radians( latitude ) ) ) ) AS distance FROM 'radars' WHERE distance < :radius")
    fun findRadar(lat: Double, lon: Double, radius: Int): List<RadarEntity>
}
