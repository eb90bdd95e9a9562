package app.settings2

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesKeys
import preference.Preference
import javax.inject.Inject

/**
 * Each property pairs a DataStore key name with the value used while nothing is stored under it.
 * Renaming a key string makes existing users read the default again, so key names must stay
 * exactly as written.
 */
class PreferencesStore @Inject constructor(
    dataStore: DataStore<Preferences>
) {

    val showReportOnFmTwoCallout = Preference(
        dataStore,
        PreferencesKeys.booleanKey("pref_show_report_on_fm_two_callout"),
        true
    )
    val melsaVikEnabled = Preference(
        dataStore,
        PreferencesKeys.booleanKey("pref_route_suggestion_enabled"),
        true
    )
    /**
     * -1L is the value read before anything has been stored under this key.
     */
    val calendarProDialogCheckedTimestamp = Preference(
        dataStore,
        PreferencesKeys.longKey("pref_calendar_pro_dialog_checked_timestamp_v2"),
        -1L
    )
    val calendarProDialogShown =
        Preference(dataStore, PreferencesKeys.booleanKey("pref_calendar_pro_dialog_shown"), false)
    val kpnPayEnabled =
        Preference(dataStore, PreferencesKeys.booleanKey("pref_kpn_pay_enabled"), false)
    val enzoKnolEnabled =
        Preference(dataStore, PreferencesKeys.booleanKey("pref_enzo_knol_enabled"), false)
    val fuelPricesEnabled =
        Preference(dataStore, PreferencesKeys.booleanKey("pref_fuel_prices_enabled"), false)
    val fmDotEnabled =
        Preference(dataStore, PreferencesKeys.booleanKey("pref_fm_dot_enabled"), false)
    /**
     * The key holds an Int and defaults to 35 until a value is stored.
     */
    val norsavexTransactionCosts =
        Preference(dataStore, PreferencesKeys.intKey("pref_norsavex_transaction_costs"), 35)
    val norsavexTransactionCostsChanged =
        Preference(dataStore, PreferencesKeys.booleanKey("pref_norsavex_transaction_costs_changed"), false)
    val timeToGreenEnabled =
        Preference(dataStore, PreferencesKeys.booleanKey("pref_time_to_green_enabled"), true)
    val navigateAutomaticallyEnabled = Preference(
        dataStore,
        PreferencesKeys.booleanKey("pref_navigate_automatically_enabled"), false
    )
    val contactsListItemLastShown =
        Preference(dataStore, PreferencesKeys.longKey("pref_contacts_list_item_last_shown"), -1L)
    val contactsListItemCounter =
        Preference(dataStore, PreferencesKeys.intKey("pref_contacts_list_item_counter"), 0)
    val selectedFuelType =
        Preference(dataStore, PreferencesKeys.stringKey("pref_selected_fuel_type"), "")
    val lastSelectedTabIndex =
        Preference(dataStore, PreferencesKeys.intKey("pref_last_selected_tab_index"), 0)
    val confirmExit = Preference(dataStore, PreferencesKeys.booleanKey("pref_confirm_exit"), true)
    val debugModeEnabled =
        Preference(dataStore, PreferencesKeys.booleanKey("pref_debug_mode_enabled"), false)
    val debugModeEnabledOnce =
        Preference(dataStore, PreferencesKeys.booleanKey("pref_debug_mode_enabled_once"), false)
    val hopHopGasEropDateShown = Preference(
        dataStore, PreferencesKeys.longKey("pref_hop_hop_gas_erop_date_shown"),
        0L
    )
    val recentCrashStacktrace =
        Preference(dataStore, PreferencesKeys.stringKey("pref_recent_crash_stacktrace"), "")
    val navigationNotificationEnabled = Preference(
        dataStore,
        PreferencesKeys.booleanKey("pref_navigation_notification_enabled"), true
    )
    val warningAlertEnabled =
        Preference(dataStore, PreferencesKeys.booleanKey("pref_warning_alert_enabled"), true)
    val vriEnabled = Preference(dataStore, PreferencesKeys.booleanKey("pref_vri_enabled"), true)
    val vmsEnabled = Preference(dataStore, PreferencesKeys.booleanKey("pref_vms_enabled"), true)
    val proV4Enabled =
        Preference(dataStore, PreferencesKeys.booleanKey("pref_pro_v4_enabled"), false)
    val signalVibrateNormal =
        Preference(dataStore, PreferencesKeys.booleanKey("pref_signal_vibrate_normal"), false)
    val avgSpeedCheckEnabled = Preference(
        dataStore,
        PreferencesKeys.booleanKey("pref_avg_speed_in_avg_speed_check_enabled"), true
    )
    val warnOnTooFastInAvgSpeedCheck = Preference(
        dataStore,
        PreferencesKeys.booleanKey("pref_warn_on_too_fast_in_avg_speed_check"), false
    )
    val currentSpeedEnabled =
        Preference(dataStore, PreferencesKeys.booleanKey("pref_current_speed_enabled"), true)
    val useTripHistoryOnDash =
        Preference(dataStore, PreferencesKeys.booleanKey("pref_use_trip_history_on_dash"), false)
    val dashModeAllWarningsDisabled =
        Preference(dataStore, PreferencesKeys.booleanKey("pref_dash_mode_all_warnings_disabled"), false)
    val dashModeAutostartDisabled = Preference(
        dataStore,
        PreferencesKeys.booleanKey("pref_dash_mode_autostart_disabled"), false
    )
    val userHasDash =
        Preference(dataStore, PreferencesKeys.booleanKey("pref_user_has_dash"), false)
    val dashOnboardingCompleted =
        Preference(dataStore, PreferencesKeys.booleanKey("pref_dash_onboarding_completed"), false)
    /**
     * Defaults to true, so it reads true until something stores false.
     */
    val resetFirebaseToken =
        Preference(dataStore, PreferencesKeys.booleanKey("pref_reset_firebase_token"), true)
    val userFreeProDays = Preference(dataStore, PreferencesKeys.intKey("pref_user_free_pro_days"), 0)
    /**
     * This key mixes a hyphen with underscores. It must be kept character for character, or the
     * stored flag will no longer be found.
     */
    val readyForTakeOff =
        Preference(dataStore, PreferencesKeys.booleanKey("pref_ready_for-take_off"), false)
    val overrideDefaultInsiderPartnerName = Preference(
        dataStore,
        PreferencesKeys.stringKey("pref_override_default_insider_partner_name"), ""
    )
    val bluetoothAutoStartEnabled = Preference(
        dataStore,
        PreferencesKeys.booleanKey("pref_bluetooth_auto_start_enabled"), false
    )
    val bluetoothAutoStopEnabled = Preference(
        dataStore,
        PreferencesKeys.booleanKey("pref_bluetooth_auto_stop_enabled"), true
    )
    /**
     * The exact key string identifies the acceptance. A new name starts every user at false again.
     */
    val newPolicyAccepted =
        Preference(dataStore, PreferencesKeys.booleanKey("pref_new_policy_accepted_16_10_2019"), false)
    val userHasLoggedInBefore =
        Preference(dataStore, PreferencesKeys.booleanKey("pref_user_has_logged_in_before"), false)
    /**
     * This is a string key despite the "Enabled" name, and it defaults to "". Keep it a stringKey:
     * a differently typed key with the same name would clash with values already stored as
     * strings.
     */
    val signalOptionEnabled = Preference(dataStore, PreferencesKeys.stringKey("pref_signal_option_enabled"), "")
    val parkingOptionEnabled = Preference(dataStore, PreferencesKeys.stringKey("pref_parking_option_enabled"), "")

}
