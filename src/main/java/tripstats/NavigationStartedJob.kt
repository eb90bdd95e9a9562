/*
 * Appends the current local date-time, as text, to the string set under the
 * "pref_navigation_trips_list" key in the app data store, with an empty set as the default.
 */
package tripstats

import android.content.Context
import androidx.datastore.preferences.core.stringSetPreferencesKey
import app.preferences.ext.AppDataStore
import app.preferences.ext.Preference
import app.preferences.ext.addValue
import java.time.LocalDateTime

suspend fun navigationStartedJob(context: Context) {
    Preference(
        AppDataStore.getDataStore2(context),
        stringSetPreferencesKey("pref_navigation_trips_list"),
        emptySet(),
    ).addValue(LocalDateTime.now().toString())
}
