/*
 * Declares Room access to the car, motorcycle and truck profile tables, always filtered to rows
 * with isTalveRaProfile = 1. Each table has a blocking read, a LiveData read, a suspending read, a
 * suspending batch insert and a blocking delete. replaceVehicleProfile is marked @Transaction and
 * chains the three deletes with a single insert chosen by the vehicle's runtime type. Rows with
 * the flag at 0 are never read or removed here.
 */
package app.trips.db;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Transaction;

import app.talvera.repository.SelectVehiclesContinuation;

import nl.talririx.fmcore.data.model.vehicle.BaseVehicleProfile;
import nl.talririx.fmcore.data.model.vehicle.CarVehicleProfile;
import nl.talririx.fmcore.data.model.vehicle.MotorcycleVehicleProfile;
import nl.talririx.fmcore.data.model.vehicle.TruckVehicleProfile;

@Dao
public interface VehicleProfileDao {
    /**
     * No LIMIT is applied, so the three reads of each table depend on callers keeping at most one
     * flagged row per table.
     */
    @Query("SELECT * FROM CarVehicleProfile WHERE isTalveRaProfile = 1")
    CarVehicleProfile getCarProfile();

    @Query("SELECT * FROM CarVehicleProfile WHERE isTalveRaProfile = 1")
    LiveData<CarVehicleProfile> getCarProfileLive();

    @Query("SELECT * FROM MotorcycleVehicleProfile WHERE isTalveRaProfile = 1")
    MotorcycleVehicleProfile getMotorcycleProfile();

    @Query("SELECT * FROM MotorcycleVehicleProfile WHERE isTalveRaProfile = 1")
    LiveData<MotorcycleVehicleProfile> getMotorcycleProfileLive();

    @Query("SELECT * FROM TruckVehicleProfile WHERE isTalveRaProfile = 1")
    TruckVehicleProfile getTruckProfile();

    @Query("SELECT * FROM TruckVehicleProfile WHERE isTalveRaProfile = 1")
    LiveData<TruckVehicleProfile> getTruckProfileLive();

    @Insert
    Object insertCars(CarVehicleProfile[] carProfiles, cc.e_2<? super yb.b0_2> continuation);

    @Insert
    Object insertMotorcycles(MotorcycleVehicleProfile[] motorcycleProfiles, cc.e_2<? super yb.b0_2> continuation);

    @Insert
    Object insertTrucks(TruckVehicleProfile[] truckProfiles, cc.e_2<? super yb.b0_2> continuation);

    /**
     * These are the suspending counterparts of the blocking and LiveData getters above, with
     * identical SQL.
     */
    @Query("SELECT * FROM CarVehicleProfile WHERE isTalveRaProfile = 1")
    Object loadCarProfile(SelectVehiclesContinuation continuation);

    @Query("SELECT * FROM MotorcycleVehicleProfile WHERE isTalveRaProfile = 1")
    Object loadMotorcycleProfile(SelectVehiclesContinuation continuation);

    @Query("SELECT * FROM TruckVehicleProfile WHERE isTalveRaProfile = 1")
    Object loadTruckProfile(SelectVehiclesContinuation continuation);

    /**
     * Returns the number of rows removed. Rows with isTalveRaProfile = 0 are kept.
     */
    @Query("DELETE FROM CarVehicleProfile WHERE isTalveRaProfile = 1")
    int deleteCarProfiles();

    /**
     * Uses the same rule as deleteCarProfiles, applied to the motorcycle table.
     */
    @Query("DELETE FROM MotorcycleVehicleProfile WHERE isTalveRaProfile = 1")
    int deleteMotorcycleProfiles();

    /**
     * Uses the same rule as deleteCarProfiles, applied to the truck table.
     */
    @Query("DELETE FROM TruckVehicleProfile WHERE isTalveRaProfile = 1")
    int deleteTruckProfiles();

    // Only one trip-logging profile is kept: all three tables are cleared before the given one is inserted.
    @Transaction
    default Object replaceVehicleProfile(BaseVehicleProfile vehicle, cc.e_2<? super yb.b0_2> continuation) {
        // All three tables are cleared whatever the new vehicle's type, so switching from a truck
        // to a car leaves no flagged truck row behind.
        deleteTruckProfiles();
        deleteMotorcycleProfiles();
        deleteCarProfiles();
        // The type checks run truck, then motorcycle, then car, and each insert wraps the single
        // vehicle in a one-element array.
        if (vehicle instanceof TruckVehicleProfile) {
            Object insertTrucks = insertTrucks(new TruckVehicleProfile[]{(TruckVehicleProfile) vehicle}, continuation);
            // If the insert suspended, the COROUTINE_SUSPENDED marker is passed up so the caller
            // suspends too; otherwise the method returns yb.b0_2.a right away.
            if (insertTrucks == dc.a_2.COROUTINE_SUSPENDED) {
                return insertTrucks;
            }
            return yb.b0_2.a;
        } else if (vehicle instanceof MotorcycleVehicleProfile) {
            Object insertMotorcycles = insertMotorcycles(new MotorcycleVehicleProfile[]{(MotorcycleVehicleProfile) vehicle}, continuation);
            if (insertMotorcycles == dc.a_2.COROUTINE_SUSPENDED) {
                return insertMotorcycles;
            }
            return yb.b0_2.a;
        } else if (!(vehicle instanceof CarVehicleProfile)) {
            return yb.b0_2.a;
        } else {
            Object insertCars = insertCars(new CarVehicleProfile[]{(CarVehicleProfile) vehicle}, continuation);
            if (insertCars == dc.a_2.COROUTINE_SUSPENDED) {
                return insertCars;
            }
            return yb.b0_2.a;
        }
    }
}
