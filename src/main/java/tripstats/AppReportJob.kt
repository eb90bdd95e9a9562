/*
 * Appends the current local date-time, as text, to the string set under the "pref_ratings_list"
 * key, with an empty set as the default; TripStatisticsManager.onReportRated writes to the same
 * key.
 */
package tripstats

import android.content.Context
import androidx.datastore.preferences.core.stringSetPreferencesKey
import app.preferences.ext.AppDataStore
import app.preferences.ext.Preference
import app.preferences.ext.addValue
import java.time.LocalDateTime

suspend fun appReportJob(context: Context) {
    Preference(
        AppDataStore.getDataStore2(context),
        stringSetPreferencesKey("pref_ratings_list"),
        emptySet(),
    ).addValue(LocalDateTime.now().toString())
}
