/*
 * A one-shot action holding a GenerateTripDaoImpl and one entity. When invoked with a connection,
 * it deletes that entity through the DAO's delete adapter and returns Unit; GenerateTripDaoImpl
 * runs it inside a write transaction.
 */
package app.trips.db;

import androidx.sqlite.SQLiteConnection;

import nl.talririx.triphistory.domain.model.GenerateTripData;

public final class TripDataDeleteBlock implements kotlin.jvm.functions.Function1 {
    public final GenerateTripDaoImpl dao;
    public final GenerateTripData trip;

    public TripDataDeleteBlock(GenerateTripDaoImpl dao, GenerateTripData trip) {
        this.dao = dao;
        this.trip = trip;
    }

    @Override
    public final Object invoke(Object o) {
        SQLiteConnection connection = (SQLiteConnection) o;
        this.dao.deleteAdapter.handle(connection, this.trip);
        return kotlin.Unit.INSTANCE;
    }
}
