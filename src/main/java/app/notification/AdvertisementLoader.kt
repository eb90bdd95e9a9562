/*
 * Records each load by adding the current local date-time string to the string set stored under
 * "pref_ads_list" in the service's DataStore.
 */
package app.notification

import androidx.datastore.preferences.core.stringSetPreferencesKey
import app.preferences.ext.Preference
import app.preferences.ext.addStringToPreference
import app.preferences.ext.dataStore
import java.time.LocalDateTime
import nl.talririx.services.base.TalririxBaseService

class AdvertisementLoader(
    private val service: TalririxBaseService,
) {
    suspend fun load() {
        // Append the current time to the stored ads list
        val pref =
            Preference(
                service.dataStore,
                stringSetPreferencesKey("pref_ads_list"),
                emptySet(),
            )

        // The key holds a set, so two loads that produce the same timestamp string keep only one
        // entry.
        pref.addStringToPreference(LocalDateTime.now().toString())
    }
}
