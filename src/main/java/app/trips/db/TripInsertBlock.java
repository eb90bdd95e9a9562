/*
 * A one-shot action holding a TripDaoImpl and an array of trips. On invoke it inserts them through
 * the DAO's shared insert adapter on the given connection and returns the list of new row ids, in
 * array order, instead of Unit.
 */
package app.trips.db;

import androidx.sqlite.SQLiteConnection;

import nl.talririx.triphistory.domain.model.FMTrip;

public final class TripInsertBlock implements kotlin.jvm.functions.Function1 {
    public final TripDaoImpl dao;
    public final FMTrip[] trips;

    public TripInsertBlock(TripDaoImpl dao, FMTrip[] trips) {
        this.dao = dao;
        this.trips = trips;
    }

    @Override
    public final Object invoke(Object o) {
        SQLiteConnection connection = (SQLiteConnection) o;
        return this.dao.insertAdapter.insertAndReturnIdsList(connection, this.trips);
    }
}
