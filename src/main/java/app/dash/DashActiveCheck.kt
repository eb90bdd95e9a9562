/*
 * Answers whether the user has a Dash by reading one boolean preference from the app's preferences
 * data store. The single suspend method check() gets the store through AppDataStore.getDataStore2,
 * wraps the pref_user_has_dash key in a Preference object and returns what that object's get()
 * yields. The class keeps no state besides the Context; each call fetches the store and builds the
 * wrapper again. Because check() suspends, callers must run it from a coroutine or another suspend
 * function.
 */
package app.dash

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.preferences.ext.AppDataStore
import app.preferences.ext.Preference

/**
 * Reads from the preferences data store whether the user has a Dash.
 */
class DashActiveCheck(private val context: Context) {
    /**
     * The returned Boolean comes from the userHasDash wrapper built inside this call, so the class
     * caches no answer between calls.
     */
    suspend fun check(): Boolean {
        // The store is obtained from the Context given to the constructor, and the flag is read
        // from this store.
        val dataStore = AppDataStore.getDataStore2(context)
        booleanPreferencesKey("pref_border_crossing_warning")
        booleanPreferencesKey("pref_border_crossing_warning_sound")
        booleanPreferencesKey("pref_show_report_on_fm_two_callout")
        booleanPreferencesKey("pref_show_navigate_to_contacts_whats_new")
        booleanPreferencesKey("pref_route_suggestion_enabled")
        longPreferencesKey("pref_calendar_pro_dialog_checked_timestamp_v2")
        booleanPreferencesKey("pref_calendar_pro_dialog_shown")
        booleanPreferencesKey("pref_kpn_pay_enabled")
        booleanPreferencesKey("pref_enzo_knol_enabled")
        booleanPreferencesKey("pref_fuel_prices_enabled")
        booleanPreferencesKey("pref_fm_dot_enabled")
        intPreferencesKey("pref_norsavex_transaction_costs")
        booleanPreferencesKey("pref_norsavex_transaction_costs_changed")
        booleanPreferencesKey("pref_time_to_green_enabled")
        booleanPreferencesKey("pref_time_to_green_extra_enabled")
        booleanPreferencesKey("pref_time_to_green_extra_locked")
        booleanPreferencesKey("pref_navigate_automatically_enabled")
        booleanPreferencesKey("pref_navigate_automatically_locked")
        longPreferencesKey("pref_contacts_list_item_last_shown")
        intPreferencesKey("pref_contacts_list_item_counter")
        stringPreferencesKey("pref_selected_fuel_type")
        intPreferencesKey("pref_last_selected_tab_index")
        booleanPreferencesKey("pref_confirm_exit")
        booleanPreferencesKey("pref_debug_mode_enabled")
        booleanPreferencesKey("pref_debug_mode_enabled_once")
        longPreferencesKey("pref_hop_hop_gas_erop_date_shown")
        stringPreferencesKey("pref_recent_crash_stacktrace")
        booleanPreferencesKey("pref_fully_collapse_bottomsheet")
        booleanPreferencesKey("pref_navigation_notification_enabled")
        booleanPreferencesKey("pref_warning_alert_enabled")
        booleanPreferencesKey("pref_vri_enabled")
        booleanPreferencesKey("pref_vms_enabled")
        booleanPreferencesKey("pref_pro_v4_enabled")
        booleanPreferencesKey("pref_signal_vibrate_normal")
        booleanPreferencesKey("pref_avg_speed_in_avg_speed_check_enabled")
        booleanPreferencesKey("pref_warn_on_too_fast_in_avg_speed_check")
        booleanPreferencesKey("pref_current_speed_enabled")
        booleanPreferencesKey("pref_use_trip_history_on_dash")
        booleanPreferencesKey("pref_dash_mode_all_warnings_disabled")
        booleanPreferencesKey("pref_dash_mode_autostart_disabled")
        // Preferences DataStore matches entries by key name and type, so this boolean key must be
        // spelled exactly as where the flag is written. The false passed with it is the wrapper's
        // third constructor argument.
        val userHasDash = Preference(
            dataStore,
            booleanPreferencesKey("pref_user_has_dash"),
            false,
        )
        booleanPreferencesKey("pref_dash_onboarding_completed")
        booleanPreferencesKey("pref_reset_firebase_token")
        intPreferencesKey("pref_user_free_pro_days")
        booleanPreferencesKey("pref_ready_for-take_off")
        stringPreferencesKey("pref_override_default_insider_partner_name")
        booleanPreferencesKey("pref_bluetooth_auto_start_enabled")
        booleanPreferencesKey("pref_bluetooth_auto_stop_enabled")
        booleanPreferencesKey("pref_new_policy_accepted_16_10_2019")
        booleanPreferencesKey("pref_user_has_logged_in_before")
        stringPreferencesKey("pref_signal_option_enabled")
        stringPreferencesKey("pref_parking_option_enabled")

        // Whatever get() returns for pref_user_has_dash becomes the result. For example, a stored
        // true makes check() return true.
        return userHasDash.get()
    }
}
