/*
 * Defines the Room database that holds hectometer records in the hmp table, plus one shared
 * instance of it. getInstance builds that instance once through Factory.create, which reads the
 * stored hectometer database version and asks copyPrepackagedDatabase for a file. When a file
 * comes back, Room opens it as a prepackaged database, and the callback rebuilds the hmp table
 * from the hmp_client table shipped in that file.
 */
package nl.talririx.fmcore.hmp

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.dao.GeoHashDao
import app.database2.copyPrepackagedDatabase
import hmp.HmpRecord
import app.log2.AppLog
import app.preferences.ext.Preference
import app.preferences.ext.getDataStore2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.shareIn

import nl.talririx.fmcore.data.enums.MapLibreStyle

@Database(entities = [HmpRecord::class], version = 1, exportSchema = true)
abstract class HmpDatabase : RoomDatabase() {
    abstract fun hmpDao(): GeoHashDao

    object Factory {

        /**
         * Builds a new database on each call; getInstance is what keeps it to a single instance.
         */
        fun create(context: Context): HmpDatabase {
            val dataStore: DataStore<Preferences> = getDataStore2(context)
            val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

            // The other preference keys are only created here; their values are not kept.
            booleanPreferencesKey("pref_audio_ducking_enabled")
            // Defaults to 0 when no version is stored; the value is handed to the copy step below.
            val dbVersion = Preference(dataStore, intPreferencesKey("pref_hectometer_db_version"), 0)
            intPreferencesKey("pref_speedcam_db_version")
            intPreferencesKey("pref_maxSpeedCountryDatabaseVersion")
            intPreferencesKey("pref_demo_route_speed")
            stringSetPreferencesKey("pref_norsavex_licenseplates")
            intPreferencesKey("pref_traffic_cams_passed")
            booleanPreferencesKey("pref_traffic_cams_notification_shown")
            intPreferencesKey("pref_max_speed_update_interval")
            stringPreferencesKey("pref_override_map_style")
            MapLibreStyle.DEFAULT.prefName
            booleanPreferencesKey("pref_map_show_zoom_level")
            booleanPreferencesKey("pref_map_show_trace_lines")
            booleanPreferencesKey("pref_map_show_tfp_lines")
            booleanPreferencesKey("pref_map_show_traffic_bar")
            booleanPreferencesKey("pref_map_show_legacy_traffic_bar")
            booleanPreferencesKey("pref_zero_transaction_costs_enabled")

            // Shares the deprecated-version preference in the background scope.
            Preference(dataStore, stringPreferencesKey("pref_deprecated_version"), "").flow()
                .distinctUntilChanged()
                .shareIn(scope, SharingStarted.WhileSubscribed(), 0)

            // Null means there is no prepackaged file, and the builder then gets neither a file
            // source nor a destructive fallback.
            val prepackagedDbFile = copyPrepackagedDatabase(context, "hectometer_data", dbVersion)

            return Room.databaseBuilder(
                context.applicationContext,
                HmpDatabase::class.java,
                "HmpDatabase"
            )
                .apply {
                    if (prepackagedDbFile != null) {
                        // With a prepackaged source, a version mismatch drops and recreates the
                        // database instead of failing for want of a migration.
                        fallbackToDestructiveMigration()

                        // Room copies this file as the initial database and calls
                        // prepackagedCallback when it opens that copy.
                        createFromFile(
                            prepackagedDbFile,
                            prepackagedCallback
                        )
                    }
                }
                .build()
        }
    }

    companion object {
        /**
         * Volatile makes a published instance visible to every thread for the unlocked read in
         * getInstance.
         */
        @Volatile
        @JvmField
        var INSTANCE: HmpDatabase? = null

        /**
         * The outer check skips the lock once an instance exists, and the inner check stops two
         * threads that both saw null from each building a database.
         */
        @JvmStatic
        fun getInstance(context: Context): HmpDatabase =
            INSTANCE ?: synchronized(this) { INSTANCE ?: Factory.create(context).also { INSTANCE = it } }

        /**
         * Created once when the companion initializes, so every build shares the same callback
         * object.
         */
        @JvmField
        val prepackagedCallback: RoomDatabase.PrepackagedDatabaseCallback = doCreatePrepackagedCallback()

        private fun doCreatePrepackagedCallback(): RoomDatabase.PrepackagedDatabaseCallback {
            return object : RoomDatabase.PrepackagedDatabaseCallback() {
                override fun onOpenPrepackagedDatabase(db: SupportSQLiteDatabase) {
                    AppLog.getDefaultLogger()?.info("[HmpDatabase] onOpenPrepackagedDatabase")
                    // FirebaseCrashlytics.getInstance() can throw IllegalStateException; catching it
                    // lets the table rebuild below still run.
                    try {
                        FirebaseCrashlytics.getInstance().log("[HmpDatabase] onOpenPrepackagedDatabase")
                    } catch (ex: IllegalStateException) {
                        AppLog.logErrorThrowable("Exception logging to firebase crashlytics", ex)
                    }

                    // Dropping first makes the rebuild repeatable, so any earlier hmp table and
                    // its rows give way to the shipped data.
                    db.execSQL("DROP TABLE IF EXISTS `hmp`")
                    // HmpRecord 전용 테이블을 생성합니다.
                    db.execSQL(
                        "CREATE TABLE IF NOT EXISTS `hmp` (" +
                                "`hmp` REAL NOT NULL, " +
                                "`weg` TEXT NOT NULL, " +
                                "`baan` TEXT NOT NULL, " +
                                "`letter` TEXT NOT NULL, " +
                                "`baan_letter` TEXT, " +
                                "`maxsnelheid_overdag` INTEGER, " +
                                "`maxsnelheid_snachts` INTEGER, " +
                                "`maxsnelheid_variabel` INTEGER, " +
                                "`latitude` REAL NOT NULL, " +
                                "`longitude` REAL NOT NULL, " +
                                "`geohash` TEXT NOT NULL, " +
                                "`bearing1` INTEGER, " +
                                "`bearing2` INTEGER, " +
                                "PRIMARY KEY(`latitude`, `longitude`)" +
                                ")"
                    )
                    // SELECT * maps columns by position, so hmp_client needs these 13 columns in
                    // this order; rows that share a latitude and longitude collapse to the last
                    // one inserted, because of the primary key and OR REPLACE.
                    db.execSQL("INSERT OR REPLACE INTO `hmp` SELECT * FROM `hmp_client`")
                    // Removes the shipped source table once its rows are copied, leaving hmp as
                    // the only data table.
                    db.execSQL("DROP TABLE IF EXISTS `hmp_client`")
                }
            }
        }
    }
}
