package nl.talririx.triphistory.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import app.trips.db.VehicleProfileDao
import nl.talririx.fmcore.data.model.vehicle.CarVehicleProfile
import nl.talririx.fmcore.data.model.vehicle.MotorcycleVehicleProfile
import nl.talririx.fmcore.data.model.vehicle.TruckVehicleProfile

/**
 * The vehicle profile used for trip logging (one of car, motorcycle or truck), kept on the device.
 */
@Database(
    entities = [CarVehicleProfile::class, TruckVehicleProfile::class, MotorcycleVehicleProfile::class],
    version = 2,
    exportSchema = false,
)
abstract class VehicleProfileDatabase : RoomDatabase() {
    abstract fun getVehicleProfileDao(): VehicleProfileDao

    /** For the open delegate: observers are notified of changes to the tables on every open. */
    fun initInvalidationTracker(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)

    companion object {
        @JvmField
        @Volatile
        var INSTANCE: VehicleProfileDatabase? = null

        /** Version 2 adds the trailer of a car or truck profile. */
        @JvmField
        val migration: Migration = object : Migration(1, 2) {
            override fun migrate(connection: SQLiteConnection) {
                connection.execSQL("ALTER TABLE `CarVehicleProfile` ADD COLUMN `hasTrailer` INTEGER NOT NULL DEFAULT 0")
                connection.execSQL("ALTER TABLE `CarVehicleProfile` ADD COLUMN `trailerWeight` INTEGER NOT NULL DEFAULT 0")
                connection.execSQL("ALTER TABLE `TruckVehicleProfile` ADD COLUMN `hasTrailer` INTEGER NOT NULL DEFAULT 0")
            }
        }
    }
}
