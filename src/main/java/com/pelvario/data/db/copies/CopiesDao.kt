/*
 * Reads every stored key/value text row and saves one, replacing any row that already has the same
 * key.
 */
package com.pelvario.data.db.copies

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface CopiesDao {
    @Query("SELECT * FROM copies")
    fun getAllCopies(): List<CopiesEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCopy(copiesEntity: CopiesEntity)

}
