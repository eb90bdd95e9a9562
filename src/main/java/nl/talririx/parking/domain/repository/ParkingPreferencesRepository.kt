/*
 * Stores two strings in DataStore for parking: the session start date-time and the account phone
 * number, each wrapped in Preference with an empty-string default.
 */
package nl.talririx.parking.domain.repository

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import app.preferences.ext.Preference
import javax.inject.Inject

class ParkingPreferencesRepository @Inject constructor(
    dataStore: DataStore<Preferences>,
) {

    /**
     * Parking session start date time.
     */
    val parkingSessionStartDateTime =
        Preference(
            dataStore,
            stringPreferencesKey("pref_parking_session_start_date_time"),
            "",
        )

    /**
     * Parking account phone number.
     */
    val parkingAccountPhoneNumber =
        Preference<String>(
            dataStore,
            stringPreferencesKey("pref_parking_acount_phone_number"),
            "",
        )
}
