/*
 * Implements TripDao over an FMTripDatabase_Impl. getAllTrips returns LiveData from the database's
 * invalidation tracker, which reruns its query block whenever the FMTrip table changes. The other
 * three methods run blocks through DBUtil.performSuspending: reads are read-only and outside a
 * transaction, and writes run inside one. One TripInsertAdapter is built in the constructor and
 * shared by every insert; TripInsertBlock reaches it through the DAO reference.
 */
package app.trips.db;

import androidx.annotation.NonNull;
import androidx.compose.foundation.text.c5_2;
import androidx.compose.material3.aj_2;
import androidx.lifecycle.LiveData;
import androidx.room.util.DBUtil;

import java.util.List;

import app.torvivia.InsertTripContinuation;
import nl.talririx.features.talvera.receivers.TripActionNotificationReceiver;
import nl.talririx.triphistory.data.db.FMTripDatabase_Impl;
import nl.talririx.triphistory.domain.model.FMTrip;

public final class TripDaoImpl implements TripDao {
    public final FMTripDatabase_Impl __db;
    public final TripInsertAdapter insertAdapter;

    public TripDaoImpl(@NonNull FMTripDatabase_Impl database) {
        this.__db = database;
        this.insertAdapter = new TripInsertAdapter();
    }

    @Override
    public final LiveData<List<FMTrip>> getAllTrips() {
        // The table array must name every table the query reads, or changes to an unlisted table
        // will not refresh observers. The false argument keeps the query outside a transaction.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"FMTrip"}, false, new TripListQuery(0));
    }

    @Override
    public final Object getLatestTrip(TripActionNotificationReceiver.OnReceiveCoroutine continuation) {
        aj_2 block = new aj_2(3);
        return DBUtil.performSuspending(this.__db, true, false, block, continuation);
    }

    @Override
    public final Object insertTrips(FMTrip[] trips, InsertTripContinuation continuation) {
        TripInsertBlock block = new TripInsertBlock(this, trips);
        return DBUtil.performSuspending(this.__db, false, true, block, continuation);
    }

    @Override
    public final Object deleteAllTrips(ec.c_2 continuation) {
        c5_2 block = new c5_2(2);
        return DBUtil.performSuspending(this.__db, false, true, block, continuation);
    }
}
