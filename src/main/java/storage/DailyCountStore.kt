package storage

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Counts per day in the data store: each counted thing is a set of day keys, and [COUNT_KEY] holds
 * how many of them were counted today.
 */
class DailyCountStore {

    /** The key of the day that holds [millis], in the device's time zone. */
    fun dayKey(millis: Long): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(millis))

    companion object {
        val COUNT_KEY: Preferences.Key<Long> = longPreferencesKey("daily_count")
    }
}
