/*
 * Room database implementation for the FMTrip, GenerateTripData and SpeedTrapEvent tables. Room
 * calls createOpenDelegate and createInvalidationTracker while building the database. Each DAO
 * getter lazily creates one DAO per database instance and caches it, and getAutoMigrations
 * supplies the single schema step from version 5 to 6. Table clearing and change tracking both
 * work over the same three table names.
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

import app.trips.db.DaoMarker;
import app.trips.db.GenerateTripDao;
import app.trips.db.GenerateTripDaoImpl;
import app.trips.db.TripDao;
import app.trips.db.TripDaoImpl;

public final class FMTripDatabase_Impl extends FMTripDatabase {
    public static final int STABILITY;
    /**
     * Both DAO fields are volatile so the unlocked fast path in each getter sees a fully built
     * DAO.
     */
    private volatile GenerateTripDaoImpl _generateTripDataDao;
    private volatile TripDaoImpl _tripDao;

    static {
        STABILITY = 0;
    }

    @Override // androidx.room.RoomDatabase
    @NonNull
    public final RoomOpenDelegateMarker createOpenDelegate() {
        return new TripDatabaseOpenDelegate(this);
    }

    @Override // androidx.room.RoomDatabase
    public final void clearAllTables() {
        // These three table names must match the ones in createInvalidationTracker. Adding a table
        // means updating both lists.
        performClear(false, "FMTrip", "GenerateTripData", "SpeedTrapEvent");
    }

    @Override // androidx.room.RoomDatabase
    @NonNull
    public final InvalidationTracker createInvalidationTracker() {
        // The two empty maps declare no shadow tables and no views, so only the three listed
        // tables are observed for changes.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "FMTrip", "GenerateTripData", "SpeedTrapEvent");
    }

    @Override // nl.talririx.triphistory.data.db.FMTripDatabase
    public final TripDao getTripDao() {
        TripDaoImpl tripDaoImpl;
        // The first check skips locking once the DAO exists; the second check inside the lock
        // stops two racing threads from each creating a DAO.
        if (this._tripDao != null) {
            return this._tripDao;
        }
        synchronized (this) {
            if (this._tripDao == null) {
                this._tripDao = new TripDaoImpl(this);
            }
            tripDaoImpl = this._tripDao;
        }
        return tripDaoImpl;
    }

    @Override // nl.talririx.triphistory.data.db.FMTripDatabase
    public final GenerateTripDao getGenerateTripDataDao() {
        GenerateTripDaoImpl generateTripDaoImpl;
        // This getter takes the same monitor as getTripDao, so first calls to the two getters can
        // briefly block each other.
        if (this._generateTripDataDao != null) {
            return this._generateTripDataDao;
        }
        synchronized (this) {
            if (this._generateTripDataDao == null) {
                this._generateTripDataDao = new GenerateTripDaoImpl(this);
            }
            generateTripDaoImpl = this._generateTripDataDao;
        }
        return generateTripDaoImpl;
    }

    @Override // androidx.room.RoomDatabase
    @NonNull
    public final List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        ArrayList<Migration> arrayList = new ArrayList<>();
        // The migration carries its start and end versions, so a database at version 5 is upgraded
        // to 6; databases below version 5 get no step from this list.
        arrayList.add(new TripMigration5To6(5, 6));
        return arrayList;
    }

    @Override // androidx.room.RoomDatabase
    @NonNull
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override // androidx.room.RoomDatabase
    @NonNull
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each DAO maps to an empty list, so none of them requires type converters supplied to the
        // database builder.
        HashMap hashMap = new HashMap();
        hashMap.put(TripDao.class, Collections.EMPTY_LIST);
        hashMap.put(GenerateTripDao.class, Collections.EMPTY_LIST);
        hashMap.put(DaoMarker.class, Collections.EMPTY_LIST);
        return hashMap;
    }
}
