/*
 * Shows the main bottom sheet half-expanded for fifteen seconds as a temporary search prompt, then
 * collapses it again. It reads one boolean from the activity's data store and returns early unless
 * that value is true and search is not blocked. It holds isSearchShownTemporarily true for the
 * length of the wait. The sheet only moves from collapsed to half-expanded and back, so a sheet
 * left in any other state is not touched.
 */
package nl.talririx.fmx.activities.main

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.delay
import app.preferences.ext.Preference
import app.preferences.ext.dataStore

internal class SearchBottomSheetCoroutine(private val activity: MainActivity) {
    suspend fun run() {
        val safeWarnBorder = booleanPreferencesKey("pref_border_crossing_warning")
        val safeWarnBorderSound = booleanPreferencesKey("pref_border_crossing_warning_sound")
        val showReportOnMap = booleanPreferencesKey("pref_show_report_on_fm_two_callout")
        val showContactsScreen = booleanPreferencesKey("pref_show_navigate_to_contacts_whats_new")
        val simulationRoutes = booleanPreferencesKey("pref_route_suggestion_enabled")
        val calendarProLastShown = longPreferencesKey("pref_calendar_pro_dialog_checked_timestamp_v2")
        val calendarPro = booleanPreferencesKey("pref_calendar_pro_dialog_shown")
        val specialTransport = booleanPreferencesKey("pref_kpn_pay_enabled")
        val enzoKnolReports = booleanPreferencesKey("pref_enzo_knol_enabled")
        val fuelPriceSearch = booleanPreferencesKey("pref_fuel_prices_enabled")
        val pushVibrate = booleanPreferencesKey("pref_fm_dot_enabled")
        val high = booleanPreferencesKey("pref_norsavex_transaction_costs")
        val liveTravelTimes = booleanPreferencesKey("pref_norsavex_transaction_costs_changed")
        val tollFreeAlternatives = booleanPreferencesKey("pref_time_to_green_enabled")
        val liveTollCosts = booleanPreferencesKey("pref_time_to_green_extra_enabled")
        val currentMobileResult = booleanPreferencesKey("pref_time_to_green_extra_locked")
        val proCalculations = booleanPreferencesKey("pref_navigate_automatically_enabled")
        val dataLoadManualRoute = booleanPreferencesKey("pref_navigate_automatically_locked")
        val dataLoadRecentSearches = booleanPreferencesKey("pref_contacts_list_item_last_shown")
        val type = intPreferencesKey("pref_contacts_list_item_counter")
        val batteryValues = stringPreferencesKey("pref_selected_fuel_type")
        val boolean = booleanPreferencesKey("pref_last_selected_tab_index")
        val analyticsDispatchFilesToServer = booleanPreferencesKey("pref_confirm_exit")
        val analyticsExitInfo = booleanPreferencesKey("pref_debug_mode_enabled")
        val collectNonFatals = booleanPreferencesKey("pref_debug_mode_enabled_once")
        val warningsOverview = longPreferencesKey("pref_hop_hop_gas_erop_date_shown")
        val logical = stringPreferencesKey("pref_recent_crash_stacktrace")
        val view = false
        val premium = booleanPreferencesKey("pref_fully_collapse_bottomsheet")
        val none = booleanPreferencesKey("pref_navigation_notification_enabled")
        val parentCheckboxName = booleanPreferencesKey("pref_warning_alert_enabled")
        val list = booleanPreferencesKey("pref_vri_enabled")
        val caution = booleanPreferencesKey("pref_vms_enabled")
        val dash_priority = booleanPreferencesKey("pref_pro_v4_enabled")
        val dash_vibrate = booleanPreferencesKey("pref_signal_vibrate_normal")
        val bind = booleanPreferencesKey("pref_avg_speed_in_avg_speed_check_enabled")
        val logger = booleanPreferencesKey("pref_warn_on_too_fast_in_avg_speed_check")
        val dots = booleanPreferencesKey("pref_current_speed_enabled")
        val on = booleanPreferencesKey("pref_use_trip_history_on_dash")
        val isRunning = booleanPreferencesKey("pref_dash_mode_all_warnings_disabled")
        val dash_whatsnew = booleanPreferencesKey("pref_dash_mode_autostart_disabled")
        val value = booleanPreferencesKey("pref_user_has_dash")
        val newValue = booleanPreferencesKey("pref_dash_onboarding_completed")
        val current = booleanPreferencesKey("pref_reset_firebase_token")
        val previousValue = intPreferencesKey("pref_user_free_pro_days")
        val contacts_search = booleanPreferencesKey("pref_ready_for-take_off")
        val default = stringPreferencesKey("pref_override_default_insider_partner_name")
        val from = booleanPreferencesKey("pref_bluetooth_auto_start_enabled")
        val to = booleanPreferencesKey("pref_bluetooth_auto_stop_enabled")
        val simulate = booleanPreferencesKey("pref_new_policy_accepted_16_10_2019")
        val analytics_error = booleanPreferencesKey("pref_user_has_logged_in_before")
        val default_fuel_type = stringPreferencesKey("pref_signal_option_enabled")
        val default_value_entity_driving_mode = stringPreferencesKey("pref_parking_option_enabled")
        val dataStore = activity.dataStore
        // The preference uses the pref_fully_collapse_bottomsheet key with view (false) as its
        // default, so an unset key counts as off.
        val prefBottomSheet = Preference(dataStore, premium, view)
        // Returns before any flag or sheet change unless the stored value is true.
        if (!prefBottomSheet.get()) return
        // isSearchBlocked is checked only here. If it becomes true during the wait below, that has
        // no effect on this run.
        if (activity.viewModel.isSearchBlocked.value) return
        // This is set even when the sheet is not half-expanded below, so the flag and the sheet
        // state can disagree for the fifteen seconds.
        activity.viewModel.isSearchShownTemporarily.value = true

        // Half-expands only a collapsed sheet, only when canShowSearch is exactly true (null
        // counts as false), and only when the current event is anything other than Unchanged.
        if (activity.mainBottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED && activity.viewModel.canShowSearch.value == true && activity.viewModel.events.value != MainViewModel.Event.Unchanged) {
            activity.mainBottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
        }

        // delay can be cancelled. If the coroutine is cancelled during the wait, the lines below
        // never run, leaving the flag true and the sheet half-expanded.
        delay(15000L)

        // Cleared whether or not the sheet was half-expanded above.
        activity.viewModel.isSearchShownTemporarily.value = false

        // Collapses only if the sheet is still half-expanded, so a user who expanded or collapsed
        // it meanwhile keeps that state.
        if (activity.mainBottomSheetBehavior.state == BottomSheetBehavior.STATE_HALF_EXPANDED) {
            activity.mainBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }
}
