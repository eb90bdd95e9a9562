/*
 * Room database with one entity table, CommuteInformation, at schema version 1. The schema is
 * exported, and CommuteConverters handles field types Room cannot store directly. All access goes
 * through the TripDao returned by getCommuteDao.
 */
package nl.talririx.features.navigate_automatically.data.database;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import commute.CommuteInformation;

import converters.CommuteConverters;

import commute.storage.TripDao;

@StabilityInferred(
   parameters = 0
)
@Database(
   entities = {CommuteInformation.class},
   version = 1,
   exportSchema = true
)
@TypeConverters({CommuteConverters.class})
public abstract class CommuteInformationDatabase extends RoomDatabase {
   // Volatile, so an instance written by one thread is visible to readers on other threads without
   // locking.
   public static volatile CommuteInformationDatabase instance;
   public static final CommuteInformationDatabase.Companion companion = new CommuteInformationDatabase.Companion();

   public abstract TripDao getCommuteDao();

   public static final class Companion {
   }
}
