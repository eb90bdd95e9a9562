/*
 * Pairs a trips database helper built from a Context with a lock object that callers can
 * synchronize on.
 */
package trips

import android.content.Context
import app.database.TripsDatabaseHelper

class DatabaseHolder(context: Context) {
    val database = TripsDatabaseHelper(context)
    val lock = Any()
    val dbHelper: TripsDatabaseHelper get() = database
}
