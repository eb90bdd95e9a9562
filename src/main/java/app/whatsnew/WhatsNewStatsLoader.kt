/*
 * Reads five string-set preferences from the data store returned by getDataStore2 and packs them
 * into one UserWhatsNewStats. Each read is awaited in turn, with an empty set given as the
 * default, and the driven-too-fast list fills the drivenTooHard field.
 */
package app.whatsnew

import android.content.Context
import androidx.datastore.preferences.core.stringSetPreferencesKey
import app.preferences.ext.Preference
import app.preferences.ext.getDataStore2
import nl.talririx.whatsnew.models.UserWhatsNewStats

class WhatsNewStatsLoader(private val context: Context) {

    suspend fun getListOfUserWhatsNewStats(): UserWhatsNewStats {
        // Each list has its own key in the same store; changing a key string leaves values already
        // saved under the old key unread.
        val drivenTooFast: Set<String> =
            Preference(
                getDataStore2(context),
                stringSetPreferencesKey("pref_driven_too_fast_list"),
                emptySet()
            ).get()
        val ads: Set<String> =
            Preference(
                getDataStore2(context),
                stringSetPreferencesKey("pref_ads_list"),
                emptySet()
            ).get()
        val ratings: Set<String> =
            Preference(
                getDataStore2(context),
                stringSetPreferencesKey("pref_ratings_list"),
                emptySet()
            ).get()
        val navigationTrips: Set<String> =
            Preference(
                getDataStore2(context),
                stringSetPreferencesKey("pref_navigation_trips_list"),
                emptySet()
            ).get()
        val trips: Set<String> =
            Preference(
                getDataStore2(context),
                stringSetPreferencesKey("pref_trips_list"),
                emptySet()
            ).get()

        // Named arguments keep each set tied to its field whatever the constructor's parameter
        // order.
        return UserWhatsNewStats(
            ads = ads,
            trips = trips,
            ratings = ratings,
            navigationTrips = navigationTrips,
            drivenTooHard = drivenTooFast,
        )
    }

}
