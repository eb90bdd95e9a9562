/*
 * Groups eight boolean warning toggles over one DataStore, each created with true as its default
 * value. Every property is a Preference bound to its own key name, and the class holds no other
 * state.
 */
package app.preferences.ext

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey

import javax.inject.Inject

class VehicleWarningPrefs @Inject constructor(dataStore: DataStore<Preferences> ) {

    /**
     * The key string is the stored name. Renaming it leaves the old value under the old name, so
     * the toggle falls back to its default.
     */
    val serviceVehicleWarnings = Preference(
        dataStore,
        booleanPreferencesKey("pref_service_vehicle_warnings_enabled"),
        true
    )
    val commonServiceVehicleWarnings = Preference(
        dataStore,
        booleanPreferencesKey("pref_common_service_vehicle_warnings_enabled"),
        true
    )
    val roadsideAssistanceWarnings = Preference(
        dataStore,
        booleanPreferencesKey("pref_roadside_assistance_warnings_enabled"),
        true
    )
    val towServiceWarnings = Preference(
        dataStore,
        booleanPreferencesKey("pref_tow_service_warnings_enabled"),
        true
    )
    val roadInspectorWarnings = Preference(
        dataStore,
        booleanPreferencesKey("pref_road_inspector_warnings_enabled"),
        true
    )
    val gritterServiceWarnings = Preference(
        dataStore,
        booleanPreferencesKey("pref_gritter_service_warnings_enabled"),
        true
    )
    val impactAttenuatorVehicleWarnings = Preference(
        dataStore,
        booleanPreferencesKey("pref_impact_attenuator_vehicle_warnings_enabled"),
        true
    )
    val mowerWarnings = Preference(
        dataStore,
        booleanPreferencesKey("pref_mower_warnings_enabled"),
        true
    )

    init {
        booleanPreferencesKey("pref_service_vehicle_warning_sound_enabled")
    }
}
