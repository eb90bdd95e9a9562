/*
 * Opens the plain SQLite database "trips_db" at version 2, holding raw trips and trips grouped by
 * cluster. onCreate creates both tables if missing. It then deletes trips with no arrival data and
 * trips that departed more than six months ago. onUpgrade drops only trips_db and reruns onCreate,
 * so trips_by_cluster keeps its rows because of IF NOT EXISTS.
 */
package app.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.google.firebase.crashlytics.FirebaseCrashlytics
class TripsDatabaseHelper(context: Context) : SQLiteOpenHelper(
    context, "trips_db", null, 2
) {

    override fun onCreate(db: SQLiteDatabase?) {
        // With a null database, nothing is created or cleaned.
        db ?: return

        //1:SQL String to create Trips
        val createTrips =
            "CREATE TABLE IF NOT EXISTS `trips_db` (`id` INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, " +
                    "`departureLat` varchar ( 45 ) DEFAULT NULL, `departureLong` varchar ( 45 ) DEFAULT NULL, " +
                    "`departedAt` varchar ( 45 ) DEFAULT NULL, `arrivalLat` varchar ( 45 ) DEFAULT NULL," +
                    "`arrivalLong` varchar ( 45 ) DEFAULT NULL,`arrivedAt` varchar ( 45 ) DEFAULT NULL);"

        val createTripByClusters =
            "CREATE TABLE IF NOT EXISTS `trips_by_cluster` (`id` INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT UNIQUE," +
                    "`departureClusterId` INTEGER NOT NULL," +
                    "`arrivalClusterId` INTEGER NOT NULL," +
                    "`departureDateTime` varchar ( 45 ) NOT NULL," +
                    "`arrivalDateTime` varchar ( 45 ) NOT NULL);"

        //3. Execute SQL
        db.execSQL(createTrips)
        db.execSQL(createTripByClusters)

        // Delete trips without any arrival data
        val deleteTripsWhereArrivedAtIsNull =
            "DELETE FROM 'trips_db' WHERE arrivalLat IS NULL AND arrivalLong IS NULL AND arrivedAt IS NULL"
        // A row is deleted only when all three arrival fields are null. A trip with any arrival
        // value is kept.
        db.execSQL(deleteTripsWhereArrivedAtIsNull)

        //4. Delete trips older than 6 months based on departedAt
        try {
            // departedAt is text, so this compares strings against datetime's 'YYYY-MM-DD
            // HH:MM:SS' output. Rows are judged by age correctly only when they are stored in that
            // same layout.
            val deleteTripsOlderThan6Months =
                "DELETE FROM 'trips_db' WHERE departedAt < datetime('now', '-6 months')"
            db.execSQL(deleteTripsOlderThan6Months)
        } catch (e: Exception) {
            // The failure is recorded, not rethrown, so database creation still completes after a
            // failed cleanup.
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        // On upgrade, every stored trip is lost. Only the clusters table survives.
        db?.let {
            //drop trips table
            db.execSQL("DROP TABLE IF EXISTS trips_db")

            //onCreate again
            onCreate(it)
        }

    }
}
