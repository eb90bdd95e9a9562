/*
 * Declares Room access to FMTrip rows. It offers a LiveData list of all trips, a suspending lookup
 * of the newest trip, a replacing batch insert and a delete of every row.
 */
package app.trips.db;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import app.torvivia.InsertTripContinuation;
import nl.talririx.features.talvera.receivers.TripActionNotificationReceiver;
import nl.talririx.triphistory.domain.model.FMTrip;

@Dao
public interface TripDao {
    @Query("DELETE FROM FMTrip")
    Object deleteAllTrips(ec.c_2 continuation);

    @Query("SELECT * FROM FMTrip")
    LiveData<List<FMTrip>> getAllTrips();

    /**
     * The newest trip is the row with the greatest created value. Because created is stored as
     * text from formatDate, the comparison is on that text, and an empty table yields no trip.
     */
    @Query("SELECT * FROM FMTrip ORDER BY created DESC LIMIT 1")
    Object getLatestTrip(TripActionNotificationReceiver.OnReceiveCoroutine continuation);

    @Insert(onConflict = 1)
    Object insertTrips(FMTrip[] trips, InsertTripContinuation continuation);
}
