/*
 * Declares the app's settings as typed Preference objects over one injected DataStore of
 * Preferences, each bound to a key name, a key type and a default value. Callers read and write
 * through these objects. Some members are further names for the same objects, so a change made
 * through one name shows through the other. The suspend functions at the end each read one value,
 * and one of them inverts a stored disabled flag.
 */
package app.settings2

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.preferences.ext.Preference
import javax.inject.Inject

/**
 * The injected DataStore is shared by every Preference built below, all of them created when this
 * class is constructed.
 */
class PreferencesStore @Inject constructor(
    dataStore: DataStore<Preferences>
) {

    /**
     * A stored value is found by its key name and type, so changing the name string or the key
     * function leaves the old value unread and this property starts from its default.
     */
    val showReportOnFmTwoCallout = Preference(
        dataStore,
        booleanPreferencesKey("pref_show_report_on_fm_two_callout"),
        true
    )
    /**
     * The property name and the key string differ; anything reading the DataStore directly must
     * use the key string.
     */
    val melsaVikEnabled = Preference(
        dataStore,
        booleanPreferencesKey("pref_route_suggestion_enabled"),
        true
    )
    /**
     * This is a long key, so the value is stored and read as a Long, not an Int.
     */
    val calendarProDialogCheckedTimestamp = Preference(
        dataStore,
        longPreferencesKey("pref_calendar_pro_dialog_checked_timestamp_v2"),
        -1L
    )
    val calendarProDialogShown =
        Preference(dataStore, booleanPreferencesKey("pref_calendar_pro_dialog_shown"), false)
    val kpnPayEnabled =
        Preference(dataStore, booleanPreferencesKey("pref_kpn_pay_enabled"), false)
    val enzoKnolEnabled =
        Preference(dataStore, booleanPreferencesKey("pref_enzo_knol_enabled"), false)
    val fuelPricesEnabled =
        Preference(dataStore, booleanPreferencesKey("pref_fuel_prices_enabled"), false)
    val fmDotEnabled =
        Preference(dataStore, booleanPreferencesKey("pref_fm_dot_enabled"), false)
    val norsavexTransactionCosts =
        Preference(dataStore, intPreferencesKey("pref_norsavex_transaction_costs"), 35)
    /**
     * Kept under its own key; nothing in this class changes it when the cost value changes.
     */
    val norsavexTransactionCostsChanged =
        Preference(dataStore, booleanPreferencesKey("pref_norsavex_transaction_costs_changed"), false)
    val timeToGreenEnabled =
        Preference(dataStore, booleanPreferencesKey("pref_time_to_green_enabled"), true)
    val navigateAutomaticallyEnabled = Preference(
        dataStore,
        booleanPreferencesKey("pref_navigate_automatically_enabled"), false
    )
    val contactsListItemLastShown =
        Preference(dataStore, longPreferencesKey("pref_contacts_list_item_last_shown"), -1L)
    val contactsListItemCounter =
        Preference(dataStore, intPreferencesKey("pref_contacts_list_item_counter"), 0)
    val selectedFuelType =
        Preference(dataStore, stringPreferencesKey("pref_selected_fuel_type"), "")
    val lastSelectedTabIndex =
        Preference(dataStore, intPreferencesKey("pref_last_selected_tab_index"), 0)
    val confirmExit = Preference(dataStore, booleanPreferencesKey("pref_confirm_exit"), true)
    val debugModeEnabled =
        Preference(dataStore, booleanPreferencesKey("pref_debug_mode_enabled"), false)
    val debugModeEnabledOnce =
        Preference(dataStore, booleanPreferencesKey("pref_debug_mode_enabled_once"), false)
    val hopHopGasEropDateShown = Preference(
        dataStore, longPreferencesKey("pref_hop_hop_gas_erop_date_shown"),
        0L
    )
    val recentCrashStacktrace =
        Preference(dataStore, stringPreferencesKey("pref_recent_crash_stacktrace"), "")
    /**
     * With JvmField, Java code reads this as a plain field; without it, Java would have to call a
     * getter instead.
     */
    @JvmField
    val navigationNotificationEnabled = Preference(
        dataStore,
        booleanPreferencesKey("pref_navigation_notification_enabled"), true
    )
    @JvmField
    val warningAlertEnabled =
        Preference(dataStore, booleanPreferencesKey("pref_warning_alert_enabled"), true)

    /** The alert settings' names for the two switches above. */
    val warningsAlert get() = warningAlertEnabled
    /**
     * A getter with no field of its own: each read returns the same navigationNotificationEnabled
     * object, so a write through either name changes one stored key.
     */
    val navigationNotification get() = navigationNotificationEnabled

    /** The notification setting the notification permission sheet asks for (the navigation notification). */
    @JvmField
    val notificationSettings = navigationNotificationEnabled
    val vriEnabled = Preference(dataStore, booleanPreferencesKey("pref_vri_enabled"), true)
    val vmsEnabled = Preference(dataStore, booleanPreferencesKey("pref_vms_enabled"), true)
    val proV4Enabled =
        Preference(dataStore, booleanPreferencesKey("pref_pro_v4_enabled"), false)
    val signalVibrateNormal =
        Preference(dataStore, booleanPreferencesKey("pref_signal_vibrate_normal"), false)
    val avgSpeedCheckEnabled = Preference(
        dataStore,
        booleanPreferencesKey("pref_avg_speed_in_avg_speed_check_enabled"), true
    )
    val warnOnTooFastInAvgSpeedCheck = Preference(
        dataStore,
        booleanPreferencesKey("pref_warn_on_too_fast_in_avg_speed_check"), false
    )
    val currentSpeedEnabled =
        Preference(dataStore, booleanPreferencesKey("pref_current_speed_enabled"), true)
    /**
     * Exposed to Java as a field, like the other JvmField members.
     */
    @JvmField
    val useTripHistoryOnDash =
        Preference(dataStore, booleanPreferencesKey("pref_use_trip_history_on_dash"), false)
    /**
     * A negative flag: its default of false leaves all warnings on.
     */
    val dashModeAllWarningsDisabled =
        Preference(dataStore, booleanPreferencesKey("pref_dash_mode_all_warnings_disabled"), false)
    val dashModeAutostartDisabled = Preference(
        dataStore,
        booleanPreferencesKey("pref_dash_mode_autostart_disabled"), false
    )
    val motionAutostartKillSwitch = Preference(
        dataStore,
        booleanPreferencesKey("pref_motion_autostart_kill_switch"), false
    )
    val userHasDash =
        Preference(dataStore, booleanPreferencesKey("pref_user_has_dash"), false)
    val dashOnboardingCompleted =
        Preference(dataStore, booleanPreferencesKey("pref_dash_onboarding_completed"), false)
    val resetFirebaseToken =
        Preference(dataStore, booleanPreferencesKey("pref_reset_firebase_token"), true)
    val userFreeProDays = Preference(dataStore, intPreferencesKey("pref_user_free_pro_days"), 0)
    /**
     * The key must stay exactly as written, with its mix of underscores and a hyphen, or the
     * stored value is no longer found.
     */
    val readyForTakeOff =
        Preference(dataStore, booleanPreferencesKey("pref_ready_for-take_off"), false)
    val overrideDefaultInsiderPartnerName = Preference(
        dataStore,
        stringPreferencesKey("pref_override_default_insider_partner_name"), ""
    )
    val bluetoothAutoStartEnabled = Preference(
        dataStore,
        booleanPreferencesKey("pref_bluetooth_auto_start_enabled"), false
    )
    val bluetoothAutoStopEnabled = Preference(
        dataStore,
        booleanPreferencesKey("pref_bluetooth_auto_stop_enabled"), true
    )
    /** The Bluetooth auto-start and auto-stop switches, as the auto-start settings save them. */
    val autoStartOnConnectPreference get() = bluetoothAutoStartEnabled
    val autoCloseOnDisconnectPreference get() = bluetoothAutoStopEnabled
    val newPolicyAccepted =
        Preference(dataStore, booleanPreferencesKey("pref_new_policy_accepted_16_10_2019"), false)
    val userHasLoggedInBefore =
        Preference(dataStore, booleanPreferencesKey("pref_user_has_logged_in_before"), false)
    /**
     * Both are string keys despite the Enabled names, so callers get a String and not a Boolean.
     */
    val signalOptionEnabled = Preference(dataStore, stringPreferencesKey("pref_signal_option_enabled"), "")
    val parkingOptionEnabled = Preference(dataStore, stringPreferencesKey("pref_parking_option_enabled"), "")
    /** The account database's cipher key, encrypted with the keystore key (Base64); empty until made. */
    val encryptedKey = Preference(dataStore, stringPreferencesKey("pref_encrypted_key"), "")


    /** The switches as the Bluetooth receiver reads them. */
    suspend fun isBluetoothAutoStartEnabled(): Boolean = bluetoothAutoStartEnabled.get()

    /**
     * Reads the same object that autoCloseOnDisconnectPreference returns.
     */
    suspend fun isBluetoothAutoStopEnabled(): Boolean = bluetoothAutoStopEnabled.get()

    /**
     * Reads the same object as userHasDash, so both always agree.
     */
    suspend fun hasDash(): Boolean = userHasDash.get()

    /**
     * Inverts the stored flag: the default false gives true, and a stored true gives false.
     */
    suspend fun isDashAutoStartEnabled(): Boolean = !dashModeAutostartDisabled.get()
}
