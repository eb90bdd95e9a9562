/*
 * Runs one of four fixed operations chosen by an integer code, treating the stored target as
 * whatever type that operation needs. The object can be passed anywhere a no-argument function
 * returning Any is expected, so callers need only the code and the target. Codes 0 and 1 run a
 * callback or measure a view. Code 2 opens the main activity's preference store and returns a
 * preference handle. Every other code works through a troubleshooting view model to ask the system
 * to exempt the app from battery optimization.
 */
package app.ui2

import android.content.Intent
import android.graphics.RectF
import android.net.Uri
import android.provider.Settings
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.core.coroutines.getPowerManager
import app.valsaza.PreferenceKeyChains
import app.valsaza.PreferenceKeyUtils
import app.preferences.ext.AppDataStore
import app.preferences.ext.Preference
import app.settings.extra.TroubleshootViewModel
import nl.talririx.fmx.activities.main.MainActivity
import nl.talririx.views.HmpView

/**
 * The cast each branch applies to target must match action, or invoke throws ClassCastException;
 * for example, action 1 with a non-HmpView target fails at the cast.
 */
class DispatchAction(val target: Any, val action: Int) : () -> Any {

    override fun invoke(): Any = when (action) {
        // Runs the target callback only for its side effect; whatever it returns is dropped and
        // Unit is returned in its place.
        0 -> {
            (target as () -> Any?).invoke()
            Unit
        }
        1 -> {
            val hmpView = target as HmpView
            // Uses the measured size, so before the view has been measured both values are 0 and
            // the rectangle is empty.
            RectF(0F, 0F, hmpView.measuredWidth.toFloat(), hmpView.measuredHeight.toFloat())
        }
        2 -> {
            // Reads the store through the MainActivity target.
            val store = AppDataStore.getDataStore2(target as MainActivity)
            booleanPreferencesKey("pref_border_crossing_warning")
            // These builder calls share one argument shape: a starting key, then pairs of a "key"
            // label and a preference name.
            PreferenceKeyUtils.chainKeys(
                androidx.compose.foundation.interaction.a_2.b(
                    booleanPreferencesKey("pref_border_crossing_warning_sound"),
                    "key", "pref_show_report_on_fm_two_callout", "key", "pref_show_navigate_to_contacts_whats_new"
                ),
                "key", "pref_route_suggestion_enabled", "key", "pref_calendar_pro_dialog_checked_timestamp_v2"
            )
            PreferenceKeyUtils.chainKeys(
                androidx.compose.foundation.interaction.a_2.b(
                    androidx.compose.foundation.interaction.a_2.b(
                        PreferenceKeyChains.chainKeys(
                            androidx.compose.foundation.interaction.a_2.b(
                                androidx.compose.foundation.interaction.a_2.b(
                                    booleanPreferencesKey("pref_calendar_pro_dialog_shown"),
                                    "key", "pref_kpn_pay_enabled", "key", "pref_enzo_knol_enabled"
                                ),
                                "key", "pref_fuel_prices_enabled", "key", "pref_fm_dot_enabled"
                            ),
                            "key", "pref_norsavex_transaction_costs", "key", "pref_norsavex_transaction_costs_changed"
                        ),
                        "key", "pref_time_to_green_enabled", "key", "pref_time_to_green_extra_enabled"
                    ),
                    "key", "pref_time_to_green_extra_locked", "key", "pref_navigate_automatically_enabled"
                ),
                "key", "pref_navigate_automatically_locked", "key", "pref_contacts_list_item_last_shown"
            )
            intPreferencesKey("pref_contacts_list_item_counter")
            androidx.compose.foundation.interaction.a_2.b(
                PreferenceKeyChains.chainKeys(
                    stringPreferencesKey("pref_selected_fuel_type"),
                    "key", "pref_last_selected_tab_index", "key", "pref_confirm_exit"
                ),
                "key", "pref_debug_mode_enabled", "key", "pref_debug_mode_enabled_once"
            )
            longPreferencesKey("pref_hop_hop_gas_erop_date_shown")
            stringPreferencesKey("pref_recent_crash_stacktrace")
            // Holds the bottom-sheet collapse setting with a default of false. It is the only
            // value this branch returns, at the end of the branch.
            val preference = Preference(store, booleanPreferencesKey("pref_fully_collapse_bottomsheet"), false)
            booleanPreferencesKey("pref_navigation_notification_enabled")
            booleanPreferencesKey("pref_warning_alert_enabled")

            PreferenceKeyChains.chainKeys(
                androidx.compose.foundation.interaction.a_2.b(
                    androidx.compose.foundation.interaction.a_2.b(
                        androidx.compose.foundation.interaction.a_2.b(
                            androidx.compose.foundation.interaction.a_2.b(
                                androidx.compose.foundation.interaction.a_2.b(
                                    androidx.compose.foundation.interaction.a_2.b(
                                        booleanPreferencesKey("pref_vri_enabled"),
                                        "key", "pref_vms_enabled", "key", "pref_pro_v4_enabled"
                                    ),
                                    "key", "pref_signal_vibrate_normal", "key", "pref_avg_speed_in_avg_speed_check_enabled"
                                ),
                                "key", "pref_warn_on_too_fast_in_avg_speed_check", "key", "pref_current_speed_enabled"
                            ),
                            "key", "pref_use_trip_history_on_dash", "key", "pref_dash_mode_all_warnings_disabled"
                        ),
                        "key", "pref_dash_mode_autostart_disabled", "key", "pref_user_has_dash"
                    ),
                    "key", "pref_dash_onboarding_completed", "key", "pref_reset_firebase_token"
                ),
                "key", "pref_user_free_pro_days", "key", "pref_ready_for-take_off"
            )

            stringPreferencesKey("pref_override_default_insider_partner_name")
            androidx.compose.foundation.interaction.a_2.b(
                booleanPreferencesKey("pref_bluetooth_auto_start_enabled"),
                "key", "pref_bluetooth_auto_stop_enabled", "key", "pref_new_policy_accepted_16_10_2019"
            )

            booleanPreferencesKey("pref_user_has_logged_in_before")
            stringPreferencesKey("pref_signal_option_enabled")
            stringPreferencesKey("pref_parking_option_enabled")
            // The branch result is this Preference handle, not any of the keys built before it.
            preference
        }
        else -> {
            // Any code other than 0, 1 or 2 ends up here, so such a code requires a
            // TroubleshootViewModel target.
            val context = (target as TroubleshootViewModel).context
            // takeIf yields null once the package is already exempt, so the settings request opens
            // only while the exemption is missing.
            context.getPowerManager().takeIf { !it.isIgnoringBatteryOptimizations(context.packageName) }?.let {
                val intent = Intent()
                intent.action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
                // The new-task flag lets startActivity succeed even when this context is not an
                // Activity.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // The package URI names which app the system exemption request is about.
                intent.data = Uri.parse("package:" + context.packageName)
                context.startActivity(intent)
            }
            // Returns Unit whether or not the request was started.
            Unit
        }
    }
}
