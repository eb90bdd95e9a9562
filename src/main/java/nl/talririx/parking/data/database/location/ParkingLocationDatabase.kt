/*
 * Declares the Room database that holds parking zones, locations and zone geohashes, and hands out
 * one shared instance that is built on first request. The builder allows a stored version-2
 * database to be dropped and recreated when no migration covers the change. The attached callback
 * then logs the event to the parking logger and to Crashlytics, and resets two stored last-checked
 * values to 0.
 */
package nl.talririx.parking.data.database.location

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.sqlite.db.SupportSQLiteDatabase
import app.log2.AppLog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.logtype.LogType
import app.logging.LogTags as Loggers
import app.logsetup.LogSetup
import nl.talririx.parking.data.database.converters.ParkingLocationTypeConverters
import nl.talririx.parking.data.database.location.dao.ParkingLocationDao
import nl.talririx.parking.domain.model.Parking4411Location
import nl.talririx.parking.domain.model.Parking4411Zone
import nl.talririx.parking.domain.model.Parking4411ZoneGeoHash
import nl.talririx.parking.domain.util.ParkingPreferences
import org.slf4j.Logger

@Database(
    entities = [
        Parking4411Zone::class,
        Parking4411Location::class,
        Parking4411ZoneGeoHash::class
    ],
    version = 2
)
@TypeConverters(ParkingLocationTypeConverters::class)
public abstract class ParkingLocationDatabase : RoomDatabase() {

    /**
     * Returns the dao to insert or perform queries.
     */
    public abstract fun parkingLocationDao(): ParkingLocationDao

    public companion object {
        /**
         * Set once by instance(); every later call returns the same object and does not build
         * again.
         */
        private lateinit var INSTANCE: ParkingLocationDatabase

        public fun instance(context: Context): ParkingLocationDatabase {
            if (!::INSTANCE.isInitialized) {
                // The application context is captured because the callback can run long after this
                // call, and it outlives whatever context the caller passed in.
                val appContext = context.applicationContext
                // fallbackToDestructiveMigrationFrom(2) lets Room discard a file stored at version
                // 2 and recreate empty tables, instead of failing, when it has no Migration for
                // the change.
                INSTANCE = Room
                    .databaseBuilder(
                        context.applicationContext,
                        ParkingLocationDatabase::class.java,
                        "ParkingLocationDatabaseFinal"
                    )
                    .fallbackToDestructiveMigrationFrom(2)
                    .addCallback(object : RoomDatabase.Callback() {
                        // Room calls this after it has dropped and recreated the tables, so every
                        // zone, location and geohash row stored earlier is already gone.
                        override fun onDestructiveMigration(db: SupportSQLiteDatabase) {
                            super.onDestructiveMigration(db)
                            val message = "[ParkingLocationDatabase] onDestructiveMigration triggered since database version changed (${db.version})."
                            LogSetup.ensureInitialized()
                            // Each log type writes to its own logger
                            val logType = LogType.PARKING
                            // logType is fixed to PARKING, so this when always yields
                            // parkingLogger and the other branches are never taken here.
                            val logger: Logger? = when (logType) {
                                LogType.DEFAULT -> Loggers.defaultLogger
                                LogType.NAVIGATION -> Loggers.navigationLogger
                                LogType.CITS -> Loggers.citsLogger
                                LogType.WDW -> Loggers.wdwLogger
                                LogType.DATA_USAGE -> Loggers.dataUsageLogger
                                LogType.NOTIFICATION -> Loggers.notificationLogger
                                LogType.TALRIRIX_DEVICE -> Loggers.deviceLogger
                                LogType.LOCATION_UPDATES -> Loggers.locationUpdatesLogger
                                LogType.PARKING -> Loggers.parkingLogger
                                LogType.WHATS_NEW -> Loggers.whatsNewLogger
                                LogType.MEMORY -> Loggers.memoryLogger
                                LogType.AUTOSTART -> Loggers.autostartLogger
                                LogType.REPORTS_AHEAD -> Loggers.reportsAheadLogger
                            }
                            logger?.info(message)

                            // FirebaseCrashlytics.getInstance() throws IllegalStateException when
                            // Firebase has not been initialized in the process; that case is
                            // logged, and the resets below still run.
                            try {
                                FirebaseCrashlytics.getInstance().log(message)
                            } catch (t: IllegalStateException){
                                AppLog.logErrorThrowable("Exception logging to firebase crashlytics", t)
                            }

                            // Both last-checked values go back to 0 because the location tables
                            // were just emptied, so they no longer describe data that the drop
                            // removed.
                            ParkingPreferences.saveLong(appContext, ParkingPreferences.PARKING_LOCATIONS_LAST_CHECKED_IF_MODIFIED, 0L)
                            ParkingPreferences.saveLong(appContext, ParkingPreferences.PARKING_LOCATIONS_BE_LAST_CHECKED_IF_MODIFIED, 0L)
                        }
                    })
                    .build()

            }
            return INSTANCE
        }
    }
}
