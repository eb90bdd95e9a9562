package app.dash

import android.content.Context
import androidx.datastore.preferences.core.PreferencesKeys
import app.preferences.ext.AppPreferences2
import app.preferences.ext.Preference

/**
 * Reads from the preferences data store whether the user has a Dash.
 */
class DashActiveCheck(private val context: Context) {
    /**
     * Suspending; call it from a coroutine. The result depends only on the stored
     * pref_user_has_dash entry in the data store from getDataStore2.
     */
    suspend fun check(): Boolean {
        val dataStore = AppPreferences2.getDataStore2(context)
        PreferencesKeys.booleanKey("pref_border_crossing_warning")
        PreferencesKeys.booleanKey("pref_border_crossing_warning_sound")
        PreferencesKeys.booleanKey("pref_show_report_on_fm_two_callout")
        PreferencesKeys.booleanKey("pref_show_navigate_to_contacts_whats_new")
        PreferencesKeys.booleanKey("pref_route_suggestion_enabled")
        PreferencesKeys.longKey("pref_calendar_pro_dialog_checked_timestamp_v2")
        PreferencesKeys.booleanKey("pref_calendar_pro_dialog_shown")
        PreferencesKeys.booleanKey("pref_kpn_pay_enabled")
        PreferencesKeys.booleanKey("pref_enzo_knol_enabled")
        PreferencesKeys.booleanKey("pref_fuel_prices_enabled")
        PreferencesKeys.booleanKey("pref_fm_dot_enabled")
        PreferencesKeys.intKey("pref_norsavex_transaction_costs")
        PreferencesKeys.booleanKey("pref_norsavex_transaction_costs_changed")
        PreferencesKeys.booleanKey("pref_time_to_green_enabled")
        PreferencesKeys.booleanKey("pref_time_to_green_extra_enabled")
        PreferencesKeys.booleanKey("pref_time_to_green_extra_locked")
        PreferencesKeys.booleanKey("pref_navigate_automatically_enabled")
        PreferencesKeys.booleanKey("pref_navigate_automatically_locked")
        PreferencesKeys.longKey("pref_contacts_list_item_last_shown")
        PreferencesKeys.intKey("pref_contacts_list_item_counter")
        PreferencesKeys.stringKey("pref_selected_fuel_type")
        PreferencesKeys.intKey("pref_last_selected_tab_index")
        PreferencesKeys.booleanKey("pref_confirm_exit")
        PreferencesKeys.booleanKey("pref_debug_mode_enabled")
        PreferencesKeys.booleanKey("pref_debug_mode_enabled_once")
        PreferencesKeys.longKey("pref_hop_hop_gas_erop_date_shown")
        PreferencesKeys.stringKey("pref_recent_crash_stacktrace")
        PreferencesKeys.booleanKey("pref_fully_collapse_bottomsheet")
        PreferencesKeys.booleanKey("pref_navigation_notification_enabled")
        PreferencesKeys.booleanKey("pref_warning_alert_enabled")
        PreferencesKeys.booleanKey("pref_vri_enabled")
        PreferencesKeys.booleanKey("pref_vms_enabled")
        PreferencesKeys.booleanKey("pref_pro_v4_enabled")
        PreferencesKeys.booleanKey("pref_signal_vibrate_normal")
        PreferencesKeys.booleanKey("pref_avg_speed_in_avg_speed_check_enabled")
        PreferencesKeys.booleanKey("pref_warn_on_too_fast_in_avg_speed_check")
        PreferencesKeys.booleanKey("pref_current_speed_enabled")
        PreferencesKeys.booleanKey("pref_use_trip_history_on_dash")
        PreferencesKeys.booleanKey("pref_dash_mode_all_warnings_disabled")
        PreferencesKeys.booleanKey("pref_dash_mode_autostart_disabled")
        // The key name and type must match wherever pref_user_has_dash is written. A different
        // name or a non-boolean key reads a separate entry.
        val userHasDash = Preference(
            dataStore,
            PreferencesKeys.booleanKey("pref_user_has_dash"),
            false,
        )
        PreferencesKeys.booleanKey("pref_dash_onboarding_completed")
        PreferencesKeys.booleanKey("pref_reset_firebase_token")
        PreferencesKeys.intKey("pref_user_free_pro_days")
        PreferencesKeys.booleanKey("pref_ready_for-take_off")
        PreferencesKeys.stringKey("pref_override_default_insider_partner_name")
        PreferencesKeys.booleanKey("pref_bluetooth_auto_start_enabled")
        PreferencesKeys.booleanKey("pref_bluetooth_auto_stop_enabled")
        PreferencesKeys.booleanKey("pref_new_policy_accepted_16_10_2019")
        PreferencesKeys.booleanKey("pref_user_has_logged_in_before")
        PreferencesKeys.stringKey("pref_signal_option_enabled")
        PreferencesKeys.stringKey("pref_parking_option_enabled")

        return userHasDash.get()
    }
}
