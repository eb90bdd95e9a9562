/*
 * Defines the max-speed Room database and builds it from a bundled SQLite file. buildDatabase
 * copies the bundled file, keyed by a version stored in DataStore. When the copy succeeds, it
 * tells Room to create the database from that file, with destructive fallback. On that first open,
 * the prepackaged callback moves the bundled road_speeds rows into the maxSpeed table that the DAO
 * reads. The built database is cached in the volatile instance field, which callers fill under a
 * lock on this companion.
 */
package nl.talririx.fmcore.data.databases.max_speed

import android.content.Context
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.sqlite.db.SupportSQLiteDatabase
import app.database2.copyPrepackagedDatabase
import app.log2.AppLog
import app.maxspeed.db.MaxSpeedDao
import app.maxspeed.db.SpeedConverter
import app.preferences.ext.Preference
import app.preferences.ext.getDataStore2
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.shareIn
import nl.talririx.fmcore.models.data.max_speed.MaxSpeedDto

@Database(entities = [MaxSpeedDto::class], version = 1, exportSchema = true)
@TypeConverters(SpeedConverter::class)
abstract class MaxSpeedDatabase : RoomDatabase() {

    abstract fun getMaxSpeedDao(): MaxSpeedDao

    companion object MaxSpeedDatabaseProvider {

        fun buildDatabase(context: Context): MaxSpeedDatabase {
            val dataStore = getDataStore2(context)
            val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())
            // The stored version of the bundled database, 0 when never set, is passed to the copy
            // step together with the name max_speed_country.
            val databaseVersion = Preference(dataStore, intPreferencesKey("pref_maxSpeedCountryDatabaseVersion"), 0)
            Preference(dataStore, stringPreferencesKey("pref_deprecated_version"), "").flow()
                .distinctUntilChanged()
                .shareIn(scope, SharingStarted.WhileSubscribed(), 0)
            val prepackagedDatabaseFile = copyPrepackagedDatabase(context, "max_speed_country", databaseVersion)
            val builder = Room.databaseBuilder(context.applicationContext, MaxSpeedDatabase::class.java, "max_speed_database")
            // Without this, Room rejects queries made on the main thread.
            builder.allowMainThreadQueries()
            AppLog.debugTagged("MaxSpeedCountry", "Building database...")
            // Only use the bundled database when it could be copied
            if (prepackagedDatabaseFile != null) {
                // If no migration matches, Room drops the database and recreates it, again from
                // the bundled file.
                builder.fallbackToDestructiveMigration()
                builder.createFromFile(prepackagedDatabaseFile, PREPACKAGED_CALLBACK)
            }
            AppLog.debugTagged("MaxSpeedCountry", "Database built!")
            return builder.build()
        }

        @Volatile
        var instance: MaxSpeedDatabase? = null

        // Moves the bundled `road_speeds` rows into the `maxSpeed` table Room expects
        private val PREPACKAGED_CALLBACK: RoomDatabase.PrepackagedDatabaseCallback = object : RoomDatabase.PrepackagedDatabaseCallback() {
            // Runs when Room opens the copied file. maxSpeed is dropped first so that CREATE
            // builds exactly the schema Room validates. SELECT * relies on road_speeds having the
            // same five columns in the same order. INSERT OR REPLACE keeps the last row for any
            // repeated countryId and vehicleType pair.
            override fun onOpenPrepackagedDatabase(db: SupportSQLiteDatabase) {
                AppLog.getLogger()?.info("[MaxSpeedCountry] onOpenPrepackagedDatabase")
                // Crashlytics logging is best effort: an IllegalStateException is only logged
                // locally, so the table copy still runs.
                try {
                    FirebaseCrashlytics.getInstance().log("[MaxSpeedCountry] onOpenPrepackagedDatabase")
                } catch (e: IllegalStateException) {
                    AppLog.error("Exception logging to firebase crashlytics", e)
                }
                db.execSQL("DROP TABLE IF EXISTS `maxSpeed`")
                db.execSQL("CREATE TABLE IF NOT EXISTS `maxSpeed` (`countryId` INTEGER NOT NULL, `vehicleType` TEXT NOT NULL, `urbanSpeeds` TEXT NOT NULL, `nonUrbanSpeeds` TEXT NOT NULL, `motorwaySpeeds` TEXT NOT NULL, PRIMARY KEY(`countryId`, `vehicleType`))")
                db.execSQL("INSERT OR REPLACE INTO `maxSpeed` SELECT * FROM `road_speeds`")
                db.execSQL("DROP TABLE IF EXISTS `road_speeds`")
            }
        }
    }
}
