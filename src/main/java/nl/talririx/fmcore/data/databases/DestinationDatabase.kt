/*
 * Opens one shared Room database holding the destinations table and hands out its DAO. Callers go
 * through getDatabase, which builds the database once under a lock and caches it in a volatile
 * field, so later calls return the same instance. Building registers three migrations, each adding
 * one column to destinations, and Room chains them by version number.
 */
package nl.talririx.fmcore.data.databases

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.dao.DestinationDao
import nl.talririx.fmcore.models.data.destinations.Destination

@Database(entities = [Destination::class], version = 5, exportSchema = false)
abstract class DestinationDatabase : RoomDatabase() {

    abstract fun getDestinationDao(): DestinationDao

    companion object DestinationDatabaseProvider {

        /**
         * Uses the application context so the cached database does not hold on to an activity. An
         * upgrade with no registered path, such as from version 1, falls back to dropping and
         * recreating the tables, which loses stored destinations.
         */
        private fun buildDatabase(context: Context): DestinationDatabase =
            Room.databaseBuilder(
                context.applicationContext,
                DestinationDatabase::class.java,
                "destination_database"
            )
                .addMigrations(MIGRATION_2_3)
                .addMigrations(MIGRATION_3_4)
                .addMigrations(MIGRATION_4_5)
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .build()

        /**
         * The first null check skips the lock once the database is built. The second stops two
         * threads that both saw null from building it twice.
         */
        fun getDatabase(context: Context): DestinationDatabase {
            return instance ?: synchronized(this) {
                instance ?: buildDatabase(context).also { instance = it }
            }
        }

        @Volatile
        private var instance: DestinationDatabase? = null

        /**
         * Existing rows get an empty searchString, so the NOT NULL column is valid right after the
         * upgrade. A version-2 database then also runs 3→4 and 4→5 to reach version 5.
         */
        private val MIGRATION_2_3: Migration = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "ALTER TABLE " + "destinations" + " ADD COLUMN " + "searchString" + " " + "TEXT NOT NULL DEFAULT ''"
                )
            }
        }

        private val MIGRATION_3_4: Migration = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "ALTER TABLE " + "destinations" + " ADD COLUMN " + "details" + " " + "TEXT NOT NULL DEFAULT ''"
                )
            }
        }

        private val MIGRATION_4_5: Migration = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "ALTER TABLE " + "destinations" + " ADD COLUMN " + "name" + " " + "TEXT DEFAULT NULL"
                )
            }
        }
    }
}
