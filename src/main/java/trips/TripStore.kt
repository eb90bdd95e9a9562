/*
 * Holds one trips database helper and reads the finished trips stored in it, with setup and reads
 * serialized on a shared lock. Each read of trips opens the writable database, queries the rows
 * that have arrival data, maps them to Trip objects and then closes the database. The companion
 * object keeps a TripStoreHolder that uses TripStoreFactory as its creator. The class also carries
 * mutable lastLocation and sequence fields, which are not guarded by the lock.
 */
package trips

import android.content.Context
import android.database.sqlite.SQLiteException
import android.location.Location
import app.database.TripsDatabaseHelper
import app.lazy.SingletonHolder
import app.log2.AppLog
import com.google.android.gms.maps.model.LatLng
import nl.talririx.models.data.talnelio.Trip
import org.joda.time.DateTime

internal class TripStore(context: Context) {
    private val database = TripsDatabaseHelper(context)
    val lock = Any()

    /** The database helper the trips table is written through. */
    val dbHelper: TripsDatabaseHelper get() = database

    /**
     * onCreate is called directly whenever a TripStore is built, not only when the database file
     * is first created.
     */
    init {
        synchronized(lock) {
            database.onCreate(database.writableDatabase)
        }
    }

    // TRIPS
    val trips: ArrayList<Trip>
        get() = synchronized(lock) {
            val trips: ArrayList<Trip> = arrayListOf()
            // A null database gives an empty list; a SQLiteException is logged, and the rows read
            // before it are still returned.
            when (val database = database.writableDatabase) {
                null -> Unit
                else -> try {
                    // Rows missing any arrival field are skipped.
                    val cursor = database.rawQuery(
                        "SELECT * from trips_db WHERE arrivalLat IS NOT NULL AND arrivalLong IS NOT NULL AND arrivedAt IS NOT NULL",
                        null
                    )
                    try {
                        while (cursor.moveToNext()) {
                            // Columns are read by position: 0 as an Int, 1–2 start latitude and
                            // longitude, 3 start time, 4–5 end latitude and longitude, 6 end time,
                            // so the trips_db column order must match.
                            val start = cursor.getInt(0)
                            val startPos = LatLng(cursor.getDouble(1), cursor.getDouble(2))
                            val startedAt = DateTime(cursor.getString(3))
                            val endPos = LatLng(cursor.getDouble(4), cursor.getDouble(5))
                            val endedAt = DateTime(cursor.getString(6))
                            trips.add(Trip(start, startPos, startedAt, endPos, endedAt))
                        }
                    } finally {
                        cursor.close()
                    }
                } catch (e: SQLiteException) {
                    AppLog.logError("Exception while getting trips: $e")
                } finally {
                    // Closed after every read, so each access to trips opens the database again.
                    database.close()
                }
            }
            trips
        }

    // LOCATION
    var lastLocation: Location? = null
    var sequence = 0

    companion object {
        /**
         * Built with TripStoreFactory as the creator for TripStore instances.
         */
        val holder = TripStoreHolder(TripStoreFactory)
    }

    class TripStoreHolder(creator: (Context) -> TripStore) : SingletonHolder<TripStore>(creator)
}
