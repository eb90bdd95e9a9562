package app.rateditem.dao

import android.content.Context
import androidx.room.Room
import nl.talririx.fmcore.data.databases.rateable.RatedReportDatabase

@Suppress("unused")
internal object RatedReportDatabaseHolder {

    /**
     * Volatile, so a database built inside the lock is seen by threads reading outside it.
     */
    @Volatile
    private var database: RatedReportDatabase? = null

    /**
     * Returns the [RatedReportDatabase] instance, building it when none exists yet.
     *
     * @param context a valid [Context] instance in order to initialize the database.
     * @return an instance of the [RatedReportDatabase] that directly access the DB.
     */
    fun getDatabase(context: Context): RatedReportDatabase = database
        ?: synchronized(this) {
            // The application context keeps the database from holding on to a shorter-lived
            // context. The lock serialises the build.
            database ?: Room.databaseBuilder(context.applicationContext, RatedReportDatabase::class.java, "rated_reports_database.db")
                .fallbackToDestructiveMigration() // Drops and recreates the DB when no migration path exists.
                .build()
                .also { newDb -> database = newDb }
        }
}
