/*
 * Opens the speed-camera Room database as one shared instance, built off the caller's thread on
 * first use. When copyPrepackagedDatabase returns a file, Room creates the database from that
 * file. The callback then rebuilds the speedcam and speedcam_revision tables from the file's
 * records and revisions tables. When no file is returned, Room creates the empty schema itself.
 * The built database is cached in INSTANCE, so later calls return the same object.
 */
package nl.talririx.fmcore.data.databases.speedcam

import android.content.Context
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.database2.copyPrepackagedDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.withContext
import app.log2.AppLog
import app.preferences.ext.Preference
import app.preferences.ext.getDataStore2

/**
 * SPEED CAM DATABASE
 */
@Database(
    entities = [DbSpeedCam::class, DbSpeedCamRevision::class],
    version = 1,
    exportSchema = true,
)
abstract class DbSpeedCamDatabase : RoomDatabase() {
    /**
     * Methods
     */
    abstract fun dbSpeedCamDao(): DbSpeedCamDao


    companion object {
        /**
         * Constants
         */
        private const val PREPACKAGED_DB_NAME = "speedcams_db"

        /**
         * Singleton prevents multiple instances of database opening at the
         * same time.

         */
        @Volatile
        private var INSTANCE: DbSpeedCamDatabase? = null

        /**
         * Get singleton instance of DbSpeedCamDatabase
         */
        suspend fun getInstance(context: Context): DbSpeedCamDatabase {
            // Double-checked locking: the outer check skips the lock once the database is built.
            // The inner check, under synchronized, stops two callers that both saw null from
            // building two databases. Running on Dispatchers.IO keeps the copy and the build off
            // the caller's thread.
            return withContext(Dispatchers.IO) {
                INSTANCE ?: synchronized(this@Companion) {
                    INSTANCE ?: buildDatabase(context).also { INSTANCE = it }
                }
            }
        }

        /**
         * Build the DbSpeedCam Room database
         * @param context Context
         * @return DbSpeedCamDatabase
         */
        private fun buildDatabase(context: Context): DbSpeedCamDatabase {
            val dataStore = getDataStore2(context)
            val preferencesScope = CoroutineScope(Dispatchers.Default + SupervisorJob())
            // The stored version of the copied database defaults to 0 and is passed to
            // copyPrepackagedDatabase along with the asset name.
            val prepackagedDatabasePref =
                Preference(dataStore, intPreferencesKey("pref_speedcam_db_version"), 0)
            Preference(dataStore, stringPreferencesKey("pref_deprecated_version"), "").flow()
                .distinctUntilChanged()
                .shareIn(preferencesScope, SharingStarted.WhileSubscribed(), 0)
            // When this is null, the let below does nothing and Room opens or creates
            // SpeedCamDatabase with no prepackaged content.
            val databaseFile = copyPrepackagedDatabase(context, PREPACKAGED_DB_NAME, prepackagedDatabasePref)
            val context = context.applicationContext
            val builder = Room.databaseBuilder(
                context, DbSpeedCamDatabase::class.java, "SpeedCamDatabase"
            )

            databaseFile?.let {
                // The destructive fallback is set only when there is a file: a version change with
                // no migration then rebuilds the database instead of throwing.
                builder.fallbackToDestructiveMigration()
                // Add the prepackage callback
                builder.createFromFile(it, prepackagedDatabaseCallback)
            }

            return builder.build()
        }

        /**
         * Prepackaged database callback
         */
        private val prepackagedDatabaseCallback =
            object : PrepackagedDatabaseCallback() {
                // Runs when Room opens the copied file, before schema validation, so the tables
                // must leave this method matching the layout that DbSpeedCamDatabase_Impl expects.
                override fun onOpenPrepackagedDatabase(db: SupportSQLiteDatabase) {
                    AppLog.logger()?.info("[DbSpeedCamDatabase] onOpenPrepackagedDatabase")

                    try {
                        // getInstance throws IllegalStateException when Firebase has not been set
                        // up; catching it lets the table rebuild go on.
                        FirebaseCrashlytics.getInstance().log("[DbSpeedCamDatabase] onOpenPrepackagedDatabase")
                    } catch (e: IllegalStateException) {
                        AppLog.w("Exception logging to firebase crashlytics", e)
                    }

                    // Dropping first lets the CREATE statements below succeed even when the file
                    // already holds these tables.
                    db.execSQL("DROP TABLE IF EXISTS `speedcam`")
                    db.execSQL("DROP TABLE IF EXISTS `speedcam_revision`")

                    // The copy below uses SELECT * by position, so `records` must list the same 11
                    // columns in this order, with id first.
                    db.execSQL("CREATE TABLE `speedcam` (`id` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `type_id` INTEGER NOT NULL, `geohash` TEXT NOT NULL,  `street` TEXT NOT NULL,  `city` TEXT NOT NULL, `bearing1` INTEGER DEFAULT NULL, `bearing2` INTEGER DEFAULT NULL,  `country_code` TEXT DEFAULT NULL, `trace` TEXT DEFAULT NULL, PRIMARY KEY (`id`))")

                    db.execSQL("CREATE TABLE `speedcam_revision` (`id` INTEGER NOT NULL,  PRIMARY KEY (`id`))")

                    // A failed copy is only logged, which leaves the new tables empty. INSERT OR
                    // REPLACE keeps the last row when an id repeats.
                    try {
                        // Copy the records table from the prepackaged database
                        db.execSQL("INSERT OR REPLACE INTO `speedcam` SELECT * FROM `records`")

                        // Copy the revisions table from the prepackaged database
                        db.execSQL("INSERT OR REPLACE INTO `speedcam_revision` SELECT * FROM `revisions`")
                    } catch (e: Exception) {
                        AppLog.e("[DbSpeedCamDatabase] Error copying data from prepackaged database: ${e.message}", e)
                    }

                    // The source tables are dropped whether or not the copy worked, so only the
                    // entity tables remain.
                    db.execSQL("DROP TABLE IF EXISTS `records`")
                    db.execSQL("DROP TABLE IF EXISTS `revisions`")
                }
            }


    }
}
