package nl.talririx.triphistory.data.db

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * Version 6 stores the driven distance of a trip that could not be generated, for the manual
 * fallback trip.
 */
class TripMigration5To6(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL("ALTER TABLE `GenerateTripData` ADD COLUMN `lengthInKm` INTEGER DEFAULT NULL")
    }
}
