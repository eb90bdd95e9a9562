package app.database

import android.content.Context
import app.lazy.SingletonHolder
import org.json.JSONArray

/**
 * Client-side state of the floating-car-data exchange: when the road info was last refreshed,
 * and the last answer the FCD back end sent.
 */
class DatabaseClient private constructor(context: Context) {

    /** When the road info last changed (road, direction, or every fifth publish). */
    @Volatile
    var timestamp: Long = 0L
        private set

    /** When the users-ahead count was last updated. */
    @Volatile
    var lastUpdate: Long = 0L

    /** Whether the back end's last answer held entries. */
    @Volatile
    var isEnabled: Boolean = false
        private set

    @Volatile
    var lastResponse: JSONArray = JSONArray()
        private set

    fun refresh(context: Context) {
        timestamp = System.currentTimeMillis()
    }

    fun store(array: JSONArray) {
        lastResponse = array
        isEnabled = array.length() > 0
    }

    companion object : SingletonHolder<DatabaseClient>(::DatabaseClient)
}
