/*
 * Room database implementation for the car, truck and motorcycle vehicle profile tables. Room
 * builds it through a VehicleProfileOpenDelegate and an invalidation tracker over those tables,
 * and getVehicleProfileDao hands out one lazily created DAO per database instance. No automatic
 * migrations or migration specs are declared.
 */
package nl.talririx.triphistory.data.db;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegateMarker;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import l10.VehicleProfileOpenDelegate;

import app.trips.db.VehicleProfileDao;
import app.trips.db.VehicleProfileDaoImpl;

public final class VehicleProfileDatabase_Impl extends VehicleProfileDatabase {
    public static final int STABILITY;
    /**
     * The field is volatile so the unlocked check in getVehicleProfileDao sees a fully built DAO.
     */
    private volatile VehicleProfileDaoImpl _vehicleProfileDao;

    static {
        STABILITY = 0;
    }

    @Override // androidx.room.RoomDatabase
    @NonNull
    public final RoomOpenDelegateMarker createOpenDelegate() {
        return new VehicleProfileOpenDelegate(this);
    }

    @Override // androidx.room.RoomDatabase
    public final void clearAllTables() {
        // The same three table names appear in createInvalidationTracker, so a table added to one
        // list must also be added to the other.
        performClear(false, "CarVehicleProfile", "TruckVehicleProfile", "MotorcycleVehicleProfile");
    }

    @Override // androidx.room.RoomDatabase
    @NonNull
    public final InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "CarVehicleProfile", "TruckVehicleProfile", "MotorcycleVehicleProfile");
    }

    @Override // nl.talririx.triphistory.data.db.VehicleProfileDatabase
    public final VehicleProfileDao getVehicleProfileDao() {
        VehicleProfileDaoImpl vehicleProfileDaoImpl;
        // Checked first without locking; the recheck under the lock ensures only one DAO is
        // created when threads race.
        if (this._vehicleProfileDao != null) {
            return this._vehicleProfileDao;
        }
        synchronized (this) {
            if (this._vehicleProfileDao == null) {
                this._vehicleProfileDao = new VehicleProfileDaoImpl(this);
            }
            vehicleProfileDaoImpl = this._vehicleProfileDao;
        }
        return vehicleProfileDaoImpl;
    }

    @Override // androidx.room.RoomDatabase
    @NonNull
    public final List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        return new ArrayList<>();
    }

    @Override // androidx.room.RoomDatabase
    @NonNull
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override // androidx.room.RoomDatabase
    @NonNull
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // The empty list shows that VehicleProfileDao requires no type converters supplied to the
        // builder.
        hashMap.put(VehicleProfileDao.class, Collections.EMPTY_LIST);
        return hashMap;
    }
}
