/*
 * Defines the Room database for parking data: eleven entity tables at schema version 19, three
 * type converter classes and eleven abstract DAO accessors. database() hands out one process-wide
 * instance, built lazily under a lock and stored in the file parking_db. No migrations are
 * registered and destructive fallback is enabled, so an upgrade from an older schema version wipes
 * the tables. A callback then logs that event to the parking logger and Crashlytics and resets two
 * stored last-checked timestamps to zero.
 */
package nl.talririx.parking.data.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.sqlite.db.SupportSQLiteDatabase
import app.log2.AppLog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.logging.LogTags as Loggers
import app.logsetup.LogSetup
import app.logtype.LogType
import nl.talririx.parking.data.database.converters.DateTypeConverter
import nl.talririx.parking.data.database.converters.MapTypeConverter
import nl.talririx.parking.data.database.converters.ParkingLocationTypeConverters
import nl.talririx.parking.data.database.customer.dao.CustomerDao
import nl.talririx.parking.data.database.customer.dao.CustomerNotificationsDao
import nl.talririx.parking.data.database.customer.dao.PaymentMethodDetailsDao
import nl.talririx.parking.data.database.license_plate.dao.LicensePlateDao
import nl.talririx.parking.data.database.location.geohash.ZoneGeoHashDao
import nl.talririx.parking.data.database.location.location.LocationDao
import nl.talririx.parking.data.database.location.zone.ZoneDao
import nl.talririx.parking.data.database.session.dao.SessionDao
import nl.talririx.parking.data.database.session.dao.SessionDetailsDao
import nl.talririx.parking.data.database.session.dao.SessionRemoteKeysDao
import nl.talririx.parking.data.database.session.dao.NorsavexSessionDao
import nl.talririx.parking.data.model.Parking4411LicensePlateDto
import nl.talririx.parking.data.model.session.SessionRemoteKeys
import nl.talririx.parking.domain.model.Parking4411CustomerDto
import nl.talririx.parking.domain.model.Parking4411CustomerNotifications
import nl.talririx.parking.domain.model.Parking4411CustomerPaymentMethodDetails
import nl.talririx.parking.domain.model.Parking4411Location
import nl.talririx.parking.domain.model.Parking4411Session
import nl.talririx.parking.domain.model.Parking4411SessionDetails
import nl.talririx.parking.domain.model.Parking4411Zone
import nl.talririx.parking.domain.model.Parking4411ZoneGeoHash
import nl.talririx.parking.domain.model.Norsavex4411Session
import nl.talririx.parking.domain.util.ParkingPreferences
import org.slf4j.Logger

/**
 * Raising this version without adding a migration makes Room drop and recreate every table listed
 * here.
 */
@Database(
    entities = [
        Parking4411LicensePlateDto::class,
        Parking4411CustomerDto::class,
        Parking4411CustomerPaymentMethodDetails::class,
        Parking4411CustomerNotifications::class,
        Parking4411Session::class,
        Parking4411SessionDetails::class,
        Norsavex4411Session::class,
        SessionRemoteKeys::class,
        Parking4411Zone::class,
        Parking4411Location::class,
        Parking4411ZoneGeoHash::class
    ],
    version = 19
)
/**
 * Room stores field types it cannot persist directly through these three converter classes.
 */
@TypeConverters(value = [DateTypeConverter::class, MapTypeConverter::class, ParkingLocationTypeConverters::class])
abstract class ParkingDatabase : RoomDatabase() {

    abstract fun licensePlateDao(): LicensePlateDao

    abstract fun customerDao(): CustomerDao

    abstract fun customerNotificationsDao(): CustomerNotificationsDao

    abstract fun paymentMethodDetailsDao(): PaymentMethodDetailsDao

    abstract fun sessionDao(): SessionDao

    abstract fun norsavexSessionDao(): NorsavexSessionDao

    abstract fun sessionDetailsDao(): SessionDetailsDao

    abstract fun sessionRemoteKeysDao(): SessionRemoteKeysDao

    abstract fun zoneDao(): ZoneDao

    abstract fun zoneGeoHashDao(): ZoneGeoHashDao

    abstract fun locationDao(): LocationDao

    companion object {
        /**
         * Volatile makes a write to INSTANCE by one thread visible to threads that read it outside
         * the lock.
         */
        @Volatile
        private var INSTANCE: ParkingDatabase? = null

        /**
         * This uses double-checked locking: the fast path returns an existing instance with no
         * lock, so only the first callers contend for the lock.
         */
        fun database(context: Context): ParkingDatabase {
            val tempInstance = INSTANCE
            if (tempInstance != null) {
                return tempInstance
            }
            return synchronized(this) {
            // INSTANCE is read again inside the lock, so a thread that waited while another built
            // the database reuses that instance instead of building a second one.
            INSTANCE ?: Room.databaseBuilder(
                context,
                ParkingDatabase::class.java,
                "parking_db"
            ).apply {
                // Without this, opening an older schema version with no migration path would fail.
                // With it, Room clears all tables and the app keeps running.
                fallbackToDestructiveMigration()
                addCallback(object : RoomDatabase.Callback() {
                    // Room calls this after the tables have been dropped and recreated, so all
                    // cached parking data is gone at this point.
                    override fun onDestructiveMigration(db: SupportSQLiteDatabase) {
                        super.onDestructiveMigration(db)
                        // Logging setup is ensured here before any logger in the when below is
                        // read.
                        LogSetup.ensureInitialized()
                        // The type is fixed to PARKING, so the when below always yields
                        // Loggers.parkingLogger.
                        val logType = LogType.PARKING
                        // Each log type writes to its own logger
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
                        val message = "[ParkingLocationDatabase] onDestructiveMigration triggered since database version changed (${db.version})."
                        // The logger is typed nullable, so nothing is written if the chosen logger
                        // is null.
                        logger?.info(message)
                        // An IllegalStateException from Crashlytics is routed to AppLog instead of
                        // escaping the callback, so the preference resets below still run.
                        try {
                            FirebaseCrashlytics.getInstance().log(message)
                        } catch (e: IllegalStateException) {
                            AppLog.logException("Exception logging to firebase crashlytics", e)
                        }
                        // Both stored last-checked values go back to 0 after the wipe, so they no
                        // longer refer to location data that the destructive migration removed.
                        ParkingPreferences.saveLong(context, ParkingPreferences.PARKING_LOCATIONS_LAST_CHECKED_IF_MODIFIED, 0L)
                        ParkingPreferences.saveLong(context, ParkingPreferences.PARKING_LOCATIONS_BE_LAST_CHECKED_IF_MODIFIED, 0L)
                    }
                })
            }.build().also { INSTANCE = it }
            }
        }
    }
}
