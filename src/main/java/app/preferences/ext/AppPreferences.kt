/*
 * Declares the app's persisted settings as typed Preference objects, all backed by the one
 * injected DataStore. Callers read a setting through get or flow on the matching property, and
 * write it through save or set. A key with no stored value reads back as the defaultValue given
 * here, and nothing is written to the store when that happens. Construction also builds a
 * coroutine scope from the dispatcher.
 */
package app.preferences.ext

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.shareIn
import nl.talririx.fmcore.data.enums.MapLibreStyle
import javax.inject.Inject

class AppPreferences @Inject @JvmOverloads constructor(
    dataStore: DataStore<Preferences>,
    dispatcher: CoroutineDispatcher = Dispatchers.Default
) {

    /**
     * DataStore persists values under these key strings. Changing a key string makes values stored
     * under the old name unreachable, so the setting reads back as its defaultValue.
     */
    val audioDucking = Preference(
        dataStore = dataStore,
        key = booleanPreferencesKey("pref_audio_ducking_enabled"),
        defaultValue = true
    )

    /**
     * save replaces the whole set, so use the addValue and removeValues extensions to change a
     * single entry.
     */
    val norsavexLicensePlates = Preference(
        dataStore = dataStore,
        key = stringSetPreferencesKey("pref_norsavex_licenseplates"),
        defaultValue = emptySet()
    )

    /**
     * This Int counter reads as 0 until it is first saved.
     */
    val trafficCamsPassed = Preference(
        dataStore = dataStore,
        key = intPreferencesKey("pref_traffic_cams_passed"),
        defaultValue = 0
    )

    val trafficCamsNotificationShown = Preference(
        dataStore = dataStore,
        key = booleanPreferencesKey("pref_traffic_cams_notification_shown"),
        defaultValue = false
    )

    val maxSpeedUpdateInterval = Preference(
        dataStore = dataStore,
        key = intPreferencesKey("pref_max_speed_update_interval"),
        defaultValue = 30
    )

    /**
     * The style is stored as a plain prefName string rather than the enum; when unset it reads as
     * DEFAULT's prefName.
     */
    val overrideMapStyle = Preference(
        dataStore = dataStore,
        key = stringPreferencesKey("pref_override_map_style"),
        defaultValue = MapLibreStyle.DEFAULT.prefName
    )

    val showZoomLevel = Preference(
        dataStore = dataStore,
        key = booleanPreferencesKey("pref_map_show_zoom_level"),
        defaultValue = false
    )

    val showTraceLines = Preference(
        dataStore = dataStore,
        key = booleanPreferencesKey("pref_map_show_trace_lines"),
        defaultValue = false
    )

    val showTfpLines = Preference(
        dataStore = dataStore,
        key = booleanPreferencesKey("pref_map_show_tfp_lines"),
        defaultValue = false
    )

    val showTrafficBar = Preference(
        dataStore = dataStore,
        key = booleanPreferencesKey("pref_map_show_traffic_bar"),
        defaultValue = true
    )

    val showLegacyTrafficBar = Preference(
        dataStore = dataStore,
        key = booleanPreferencesKey("pref_map_show_legacy_traffic_bar"),
        defaultValue = false
    )

    val zeroTransactionCostsEnabled = Preference(
        dataStore = dataStore,
        key = booleanPreferencesKey("pref_zero_transaction_costs_enabled"),
        defaultValue = false
    )

    val hasFinishedOnboarding = Preference(
        dataStore = dataStore,
        key = booleanPreferencesKey("pref_has_finished_onboarding"),
        defaultValue = false
    )

    val privacyPolicyAccepted = Preference(
        dataStore = dataStore,
        key = booleanPreferencesKey("pref_privacy_policy_accepted"),
        defaultValue = false
    )

    val deprecatedVersion = Preference(
        dataStore = dataStore,
        key = stringPreferencesKey("pref_deprecated_version"),
        defaultValue = ""
    )

    /**
     * The SupervisorJob keeps one failing child coroutine from cancelling the scope or its other
     * children.
     */
    private val scope = CoroutineScope(dispatcher + SupervisorJob())

    init {
        deprecatedVersion.flow().distinctUntilChanged().shareIn(scope, SharingStarted.WhileSubscribed(), 0)
    }
}
