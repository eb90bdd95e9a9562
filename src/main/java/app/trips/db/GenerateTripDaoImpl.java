/*
 * Implements the GenerateTripData DAO on an FMTripDatabase_Impl by wrapping each operation in a
 * block and running it through DBUtil.performSuspending, which resumes the given continuation with
 * the result. The read passes read-only true and transaction false. The three writes pass
 * read-only false and transaction true, so each runs inside a transaction. The insert, delete and
 * update adapters are built once in the constructor and shared by every call; the delete and
 * update blocks reach their adapters through the DAO reference they are given.
 */
package app.trips.db;

import androidx.annotation.NonNull;
import androidx.compose.material3.t1_2;
import androidx.room.util.DBUtil;

import app.parking.ui.TripDataLoader;
import app.dallario.DeferredRetryResult;

import nl.talririx.triphistory.data.db.FMTripDatabase_Impl;
import nl.talririx.triphistory.domain.model.GenerateTripData;

public final class GenerateTripDaoImpl implements GenerateTripDao {
    public final FMTripDatabase_Impl __db;
    public final GenerateTripDataInsertAdapter insertAdapter;
    public final TripDataDeleteAdapter deleteAdapter;
    public final GenerateTripDataUpdateAdapter updateAdapter;

    public GenerateTripDaoImpl(@NonNull FMTripDatabase_Impl database) {
        this.__db = database;
        this.insertAdapter = new GenerateTripDataInsertAdapter();
        this.deleteAdapter = new TripDataDeleteAdapter();
        this.updateAdapter = new GenerateTripDataUpdateAdapter();
    }

    @Override
    public final Object getAllTripData(ec.i_2 continuation) {
        TripDataLoader loader = new TripDataLoader(1);
        return DBUtil.performSuspending(this.__db, true, false, loader, continuation);
    }

    @Override
    public final Object deleteTripData(GenerateTripData generateTripData, ec.c_2 continuation) {
        TripDataDeleteBlock block = new TripDataDeleteBlock(this, generateTripData);
        // The delete adapter matches rows by their from column, so every stored row with the same
        // from value is removed, not only this exact entity.
        return DBUtil.performSuspending(this.__db, false, true, block, continuation);
    }

    @Override
    public final Object insertTripData(GenerateTripData[] tripData, ec.c_2 continuation) {
        t1_2 block = new t1_2(1, this, tripData);
        return DBUtil.performSuspending(this.__db, false, true, block, continuation);
    }

    @Override
    public final Object updateTripData(GenerateTripData generateTripData, DeferredRetryResult continuation) {
        TripDataUpdateBlock block = new TripDataUpdateBlock(this, generateTripData);
        return DBUtil.performSuspending(this.__db, false, true, block, continuation);
    }
}
