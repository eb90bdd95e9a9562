/*
 * Stores and reads the license plates of vehicle entries in an app DataStore preference. The save
 * path takes each LicensePlateNew's licensePlate string, passes it through XorCodec.encodeXor and
 * writes the results as one string set. The read path returns a Flow that maps each stored string
 * back through XorCodec.decodeXor. Both companion functions build the same preference field from
 * AppDataStore.getDataStore2, so sets written by saveLicensePlatesTemp reach the flow from
 * getLicensePlatesFlowTemp. Only the plate string is stored, so vehicleId, name, country, lastUsed
 * and the Norsavex fields are not kept.
 */
package nl.talririx.parking.domain.model

import android.content.Context
import app.codec.XorCodec
import app.preferences.ext.AppDataStore
import app.preferences.ext.Preference
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.shareIn
import nl.talririx.fmcore.data.enums.MapLibreStyle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers
import java.util.Date

/**
 * A vehicle entry for parking. Norsavex is off and has no start date unless the caller sets them.
 */
data class LicensePlateNew(
    val vehicleId: String,
    val licensePlate: String,
    val name: String,
    val country: Int,
    val lastUsed: Date?,
    val norsavexEnabled: Boolean = false,
    val norsavexStartDate: Date? = null,
) {
    companion object {
        /**
         * Emits one decoded list for each set the preference flow emits. When nothing is stored,
         * the empty-set default yields an empty list.
         */
        suspend fun getLicensePlatesFlowTemp(appContext: Context): Flow<List<String>> = run {
            val prefs = AppDataStore.getDataStore2(appContext)
            val prefsScope = CoroutineScope(Dispatchers.Default.plus(SupervisorJob()))
            // Keys of the other preferences of the shared preference set; they are only created here
            booleanPreferencesKey("pref_audio_ducking_enabled")
            intPreferencesKey("pref_hectometer_db_version")
            intPreferencesKey("pref_speedcam_db_version")
            intPreferencesKey("pref_maxSpeedCountryDatabaseVersion")
            intPreferencesKey("pref_demo_route_speed")
            // This key must match the one in saveLicensePlatesTemp, or the two functions would
            // read and write different entries.
            val FIELD_NORSAVEX_LICENSEPLATES = Preference(
                dataStore = prefs,
                key = stringSetPreferencesKey("pref_norsavex_licenseplates"),
                defaultValue = emptySet(),
            )
            intPreferencesKey("pref_traffic_cams_passed")
            booleanPreferencesKey("pref_traffic_cams_notification_shown")
            intPreferencesKey("pref_max_speed_update_interval")
            stringPreferencesKey("pref_override_map_style")
            MapLibreStyle.DEFAULT.prefName
            booleanPreferencesKey("pref_map_show_zoom_level")
            booleanPreferencesKey("pref_map_show_trace_lines")
            booleanPreferencesKey("pref_map_show_tfp_lines")
            booleanPreferencesKey("pref_map_show_traffic_bar")
            booleanPreferencesKey("pref_map_show_legacy_traffic_bar")
            booleanPreferencesKey("pref_zero_transaction_costs_enabled")

            // distinctUntilChanged drops repeated equal strings. shareIn with replay 0 gives a
            // late subscriber no cached value, only later emissions.
            val FIELD_DEPRECATED_VERSION =
                (
                    Preference(
                        dataStore = prefs,
                        key = stringPreferencesKey("pref_deprecated_version"),
                        defaultValue = "",
                    ).flow()
                ).distinctUntilChanged().shareIn(
                prefsScope,
                SharingStarted.WhileSubscribed(),
                0,
            )

            FIELD_NORSAVEX_LICENSEPLATES.flow().map {
                // The stored set's iteration order sets the list order. Decoding runs per element,
                // so the list has exactly as many items as the stored set.
                it.map { licensePlate ->
                    XorCodec.decodeXor(licensePlate)
                }
            }
        }
        /**
         * Writes the plates of licensePlates as a single set through Preference.save. An empty
         * list stores an empty set.
         */
        suspend fun saveLicensePlatesTemp(appContext: Context, licensePlates: List<LicensePlateNew>) = run {
            val prefs = AppDataStore.getDataStore2(appContext)
            val prefsScope = CoroutineScope(Dispatchers.Default.plus(SupervisorJob()))
            // Keys of the other preferences of the shared preference set; they are only created here
            booleanPreferencesKey("pref_audio_ducking_enabled")
            intPreferencesKey("pref_hectometer_db_version")
            intPreferencesKey("pref_speedcam_db_version")
            intPreferencesKey("pref_maxSpeedCountryDatabaseVersion")
            intPreferencesKey("pref_demo_route_speed")
            val FIELD_NORSAVEX_LICENSEPLATES = Preference(
                dataStore = prefs,
                key = stringSetPreferencesKey("pref_norsavex_licenseplates"),
                defaultValue = emptySet(),
            )
            intPreferencesKey("pref_traffic_cams_passed")
            booleanPreferencesKey("pref_traffic_cams_notification_shown")
            intPreferencesKey("pref_max_speed_update_interval")
            stringPreferencesKey("pref_override_map_style")
            MapLibreStyle.DEFAULT.prefName
            booleanPreferencesKey("pref_map_show_zoom_level")
            booleanPreferencesKey("pref_map_show_trace_lines")
            booleanPreferencesKey("pref_map_show_tfp_lines")
            booleanPreferencesKey("pref_map_show_traffic_bar")
            booleanPreferencesKey("pref_map_show_legacy_traffic_bar")
            booleanPreferencesKey("pref_zero_transaction_costs_enabled")

            val FIELD_DEPRECATED_VERSION =
                (
                    Preference(
                        dataStore = prefs,
                        key = stringPreferencesKey("pref_deprecated_version"),
                        defaultValue = "",
                    ).flow()
                ).distinctUntilChanged().shareIn(
                prefsScope,
                SharingStarted.WhileSubscribed(),
                0,
            )

            // toSet drops equal encoded strings, so two entries whose plates encode alike are
            // stored once and read back as one list item.
            FIELD_NORSAVEX_LICENSEPLATES.save(licensePlates.map { XorCodec.encodeXor(it.licensePlate) }.toSet())
        }
    }
}
