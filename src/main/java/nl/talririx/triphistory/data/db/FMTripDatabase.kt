package nl.talririx.triphistory.data.db

import android.content.Context
import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import app.trips.db.GenerateTripDao
import app.trips.db.TripDao
import nl.talririx.triphistory.domain.model.FMTrip
import nl.talririx.triphistory.domain.model.GenerateTripData
import nl.talririx.triphistory.domain.model.SpeedTrapEvent

/**
 * The trip log on the device: the last trip the back end returned, the data of trips that could
 * not be generated yet, and the speed-trap events of the current trip.
 */
@Database(
    entities = [FMTrip::class, GenerateTripData::class, SpeedTrapEvent::class],
    version = 6,
    autoMigrations = [AutoMigration(from = 5, to = 6)],
    exportSchema = false,
)
abstract class FMTripDatabase : RoomDatabase() {
    abstract fun getTripDao(): TripDao

    abstract fun getGenerateTripDataDao(): GenerateTripDao

    /** For the open delegate: observers are notified of changes to the tables on every open. */
    fun initInvalidationTracker(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)

    companion object {
        @Volatile
        private var instance: FMTripDatabase? = null

        fun getInstance(context: Context): FMTripDatabase =
            instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(context.applicationContext, FMTripDatabase::class.java, "fm_trip_database")
                    .fallbackToDestructiveMigration(true)
                    .build()
                    .also { instance = it }
            }
    }
}
