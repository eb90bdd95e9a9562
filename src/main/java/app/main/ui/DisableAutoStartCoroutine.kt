/*
 * Turns the Bluetooth auto-start setting off by saving false to its preference in the app's data
 * store, and declares the typed preference keys for the app's stored settings. invoke is a suspend
 * function, so it can run only inside a coroutine.
 */
package app.main.ui

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import nl.talririx.fmx.activities.main.MainActivity
import app.preferences.ext.AppDataStore
import app.preferences.ext.Preference

class DisableAutoStartCoroutine(
    private val activity: MainActivity
) {

    /**
     * Each key pairs a stored name with a value type. DataStore matches entries by the name
     * string, not the Kotlin property, so a property can be renamed freely, while changing a
     * string leaves values saved under the old name unread.
     */
    object Keys {
        /**
         * The property name and the stored name differ here; the value on disk lives under the
         * string, and code reaches it through the property.
         */
        val prefBriviNoWarning = booleanPreferencesKey("pref_border_crossing_warning")
        val prefBriviNoWarningSound =
            booleanPreferencesKey("pref_border_crossing_warning_sound")
        val prefShowReportOnCallout =
            booleanPreferencesKey("pref_show_report_on_fm_two_callout")
        val prefShowNavigateToContactsWhatsNew =
            booleanPreferencesKey("pref_show_navigate_to_contacts_whats_new")
        val prefMelsaVikEnabled = booleanPreferencesKey("pref_route_suggestion_enabled")
        /**
         * The stored name carries a suffix that the property lacks; only values written under that
         * exact string are read back.
         */
        val prefCalendarProDialogCheckedTimestamp =
            longPreferencesKey("pref_calendar_pro_dialog_checked_timestamp_v2")

        val prefCalendarProDialogShown =
            booleanPreferencesKey("pref_calendar_pro_dialog_shown")
        val prefKPNPayEnabled = booleanPreferencesKey("pref_kpn_pay_enabled")
        val prefPartnerFeatureEnabled = booleanPreferencesKey("pref_partner_feature_enabled")
        val prefFuelPricesEnabled = booleanPreferencesKey("pref_fuel_prices_enabled")
        val prefDotEnabled = booleanPreferencesKey("pref_fm_dot_enabled")
        val prefNorsavexTransactionCosts = booleanPreferencesKey("pref_norsavex_transaction_costs")
        val prefNorsavexTransactionCostsChanged =
            booleanPreferencesKey("pref_norsavex_transaction_costs_changed")
        val prefTimeToGreenEnabled = booleanPreferencesKey("pref_time_to_green_enabled")
        val prefTimeToGreenExtraEnabled = booleanPreferencesKey("pref_time_to_green_extra_enabled")
        val prefTimeToGreenExtraLocked = booleanPreferencesKey("pref_time_to_green_extra_locked")
        val prefNavigateAutomaticallyEnabled =
            booleanPreferencesKey("pref_navigate_automatically_enabled")
        val prefNavigateAutomaticallyLocked =
            booleanPreferencesKey("pref_navigate_automatically_locked")
        /**
         * This key and the counter below use different types, a long and an int, so each must be
         * read with its own type.
         */
        val prefContactsListItemLastShown =
            longPreferencesKey("pref_contacts_list_item_last_shown")
        val prefContactsListItemCounter =
            intPreferencesKey("pref_contacts_list_item_counter")

        /**
         * String keys store text. Reading a key that was never written yields null from the
         * preferences, so readers must supply their own fallback.
         */
        val prefSelectedFuelType = stringPreferencesKey("pref_selected_fuel_type")
        /**
         * Declared as a boolean key, so whatever is stored under it is true or false, not a
         * number.
         */
        val prefLastSelectedTabIndex = booleanPreferencesKey("pref_last_selected_tab_index")
        val prefConfirmExit = booleanPreferencesKey("pref_confirm_exit")
        val prefDebugModeEnabled = booleanPreferencesKey("pref_debug_mode_enabled")
        val prefDebugModeEnabledOnce = booleanPreferencesKey("pref_debug_mode_enabled_once")

        val prefHopHopGasErOpDateShown = longPreferencesKey("pref_hop_hop_gas_erop_date_shown")

        /**
         * A single string entry, so each save replaces the whole previous text.
         */
        val prefRecentCrashStacktrace = stringPreferencesKey("pref_recent_crash_stacktrace")

        val prefFullyCollapseBottomSheet = booleanPreferencesKey("pref_fully_collapse_bottomsheet")
        val prefNavigationNotificationEnabled = booleanPreferencesKey("pref_navigation_notification_enabled")
        val prefWarningAlertEnabled = booleanPreferencesKey("pref_warning_alert_enabled")
        val prefVriEnabled = booleanPreferencesKey("pref_vri_enabled")
        val prefVmsEnabled = booleanPreferencesKey("pref_vms_enabled")
        val prefProV4Enabled = booleanPreferencesKey("pref_pro_v4_enabled")
        val prefSignalVibrateNormal = booleanPreferencesKey("pref_signal_vibrate_normal")
        val prefAvgSpeedInAvgSpeedCheckEnabled =
            booleanPreferencesKey("pref_avg_speed_in_avg_speed_check_enabled")
        val prefWarnOnTooFastInAvgSpeedCheck =
            booleanPreferencesKey("pref_warn_on_too_fast_in_avg_speed_check")
        val prefCurrentSpeedEnabled = booleanPreferencesKey("pref_current_speed_enabled")
        val prefUseTripHistoryOnDash = booleanPreferencesKey("pref_use_trip_history_on_dash")
        val prefDashModeAllWarningsDisabledPref =
            booleanPreferencesKey("pref_dash_mode_all_warnings_disabled")
        val prefDashModeAutostartDisabledPref =
            booleanPreferencesKey("pref_dash_mode_autostart_disabled")
        val prefUserHasDash = booleanPreferencesKey("pref_user_has_dash")
        val prefDashOnboardingCompleted = booleanPreferencesKey("pref_dash_onboarding_completed")
        val prefResetFirebaseToken = booleanPreferencesKey("pref_reset_firebase_token")
        val prefUserFreeProDays = booleanPreferencesKey("pref_user_free_pro_days")
        /**
         * The stored name mixes a hyphen with underscores; lookup is by exact string, so it must
         * stay exactly as written.
         */
        val prefReadyForTakeOff = booleanPreferencesKey("pref_ready_for-take_off")

        val prefOverrideDefaultInsiderPartnerName =
            stringPreferencesKey("pref_override_default_insider_partner_name")

        /**
         * The only key this class writes: invoke stores false under it.
         */
        val prefBluetoothAutoStartEnabled = booleanPreferencesKey("pref_bluetooth_auto_start_enabled")
        val prefBluetoothAutoStopEnabled = booleanPreferencesKey("pref_bluetooth_auto_stop_enabled")
        val prefNewPolicyAccepted16102019 =
            booleanPreferencesKey("pref_new_policy_accepted_16_10_2019")
        val prefUserHasLoggedInBefore = booleanPreferencesKey("pref_user_has_logged_in_before")
        /**
         * Declared as string keys, so these two options are saved as text rather than as true or
         * false.
         */
        val prefSignalOptionEnabled = stringPreferencesKey("pref_signal_option_enabled")
        val prefParkingOptionEnabled = stringPreferencesKey("pref_parking_option_enabled")
    }

    /**
     * Resolves the data store for the activity, wraps the auto-start key with a false default, and
     * saves false; repeated calls write the same value.
     */
    suspend fun invoke() {

        val dataStore = AppDataStore.getDataStore2(activity)
        val autoEnablePreference =
            Preference(dataStore, Keys.prefBluetoothAutoStartEnabled, false)

        autoEnablePreference.save(false)
    }
}
