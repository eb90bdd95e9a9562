/*
 * Stores one boolean in DataStore for the Norsavex email registration state, read and written
 * through the shared Preference wrapper, with false as its default.
 */
package nl.talririx.parking.domain.repository

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import app.preferences.ext.Preference
import javax.inject.Inject

class NorsavexPreferencesRepository @Inject constructor(
    dataStore: DataStore<Preferences>,
) {
    /**
     * Norsavex register email status.
     */
    val userRegisteredEmail = Preference(
        dataStore,
        booleanPreferencesKey("pref_user_registered_email"),
        false,
    )
}
