/*
 * Declares Room access to GenerateTripData rows: a read of all rows, plus delete, insert and
 * update of entities. Each method takes a continuation and returns Object, which is the shape of a
 * Kotlin suspend function.
 */
package app.trips.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import app.dallario.DeferredRetryResult;

import nl.talririx.triphistory.domain.model.GenerateTripData;

@Dao
public interface GenerateTripDao {
    @Delete
    Object deleteTripData(GenerateTripData generateTripData, ec.c_2 continuation);

    @Query("SELECT * FROM GenerateTripData")
    Object getAllTripData(ec.i_2 continuation);

    /**
     * onConflict = 1 is Room's REPLACE strategy, so inserting an entity whose key already exists
     * overwrites the stored row instead of failing.
     */
    @Insert(onConflict = 1)
    Object insertTripData(GenerateTripData[] tripData, ec.c_2 continuation);

    @Update
    Object updateTripData(GenerateTripData generateTripData, DeferredRetryResult continuation);
}
