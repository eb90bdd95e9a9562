/*
 * A one-shot database action that holds a DAO and an array of car profiles from construction until
 * it is invoked. On invoke it inserts the whole array through the DAO's car adapter on the
 * SQLiteConnection it receives, then returns Unit.
 */
package app.trips.db;

import androidx.sqlite.SQLiteConnection;

import nl.talririx.fmcore.data.model.vehicle.CarVehicleProfile;

public final class CarInsertBlock implements kotlin.jvm.functions.Function1 {
    public final VehicleProfileDaoImpl dao;
    public final CarVehicleProfile[] carProfiles;

    public CarInsertBlock(VehicleProfileDaoImpl dao, CarVehicleProfile[] carProfiles) {
        this.dao = dao;
        this.carProfiles = carProfiles;
    }

    @Override
    public final Object invoke(Object o) {
        SQLiteConnection connection = (SQLiteConnection) o;
        this.dao.carAdapter.insert(connection, this.carProfiles);
        return kotlin.Unit.INSTANCE;
    }
}
