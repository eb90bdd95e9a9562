package nl.talririx.managers.database;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import app.database.LatLngConverters;
import app.poi.PointOfInterestDao;

import nl.talririx.models.data.talnelio.PointOfInterest;

/**
 * Room database holding the points of interest
 */
@StabilityInferred(parameters = 0)
@TypeConverters({LatLngConverters.class})
@Database(entities = {PointOfInterest.class}, exportSchema = false, version = 3)
public abstract class POIsDatabase  extends RoomDatabase {

    // Shared instance. Volatile makes an assignment on one thread visible to readers on other
    // threads without locking.
    public static volatile POIsDatabase instance;

    /**
     * The DAO reference
     * @return the point of interest DAO
     */
    public abstract PointOfInterestDao poiDao();
}
