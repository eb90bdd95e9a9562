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
    /**
     * Delete matches on `from`, the column that TripDataDeleteAdapter binds.
     */
    @Delete
    Object deleteTripData(GenerateTripData generateTripData, kotlin.coroutines.jvm.internal.ContinuationImpl continuation);

    @Query("SELECT * FROM GenerateTripData")
    Object getAllTripData(kotlin.coroutines.jvm.internal.SuspendLambda continuation);

    /**
     * Strategy 1 replaces any existing row that has the same primary key.
     */
    @Insert(onConflict = 1)
    Object insertTripData(GenerateTripData[] tripData, kotlin.coroutines.jvm.internal.ContinuationImpl continuation);

    @Update
    Object updateTripData(GenerateTripData generateTripData, DeferredRetryResult continuation);
}
