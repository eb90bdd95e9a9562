/*
 * A one-shot database action holding a DAO and an array of truck profiles from construction until
 * it is invoked. On invoke it inserts the whole array through the DAO's truck adapter on the
 * SQLiteConnection it receives, then returns Unit.
 */
package app.trips.db;

import androidx.sqlite.SQLiteConnection;

import nl.talririx.fmcore.data.model.vehicle.TruckVehicleProfile;

public final class TruckInsertBlock implements kotlin.jvm.functions.Function1 {
    public final VehicleProfileDaoImpl dao;
    public final TruckVehicleProfile[] truckProfiles;

    public TruckInsertBlock(VehicleProfileDaoImpl dao, TruckVehicleProfile[] truckProfiles) {
        this.dao = dao;
        this.truckProfiles = truckProfiles;
    }

    @Override
    public final Object invoke(Object o) {
        SQLiteConnection connection = (SQLiteConnection) o;
        this.dao.truckAdapter.insert(connection, this.truckProfiles);
        return kotlin.Unit.INSTANCE;
    }
}
