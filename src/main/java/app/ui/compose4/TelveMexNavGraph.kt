/*
 * Hosts the pricing navigation graph: it opens the preference store, collects one stored boolean
 * as Compose state, chooses a starting plan from the pro status, and hands these to
 * TelveMexNavGraphBuilder, which registers the routes on a NavHost that starts at initialRoute.
 * The selectedPlan state is created here and shared with the builder, so both read the same
 * instance.
 */
package app.ui.compose4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.preferences.ext.Preference
import app.preferences.ext.getDataStore2
import app.ui.prostatus.rememberIsPro
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import nl.talririx.fmcore.data.enums.MapLibreStyle
import pro.ProType
import kotlinx.coroutines.flow.distinctUntilChanged

@Composable
fun TelveMexNavGraph(
    initialRoute: String,
    onStartPurchase: (ProType) -> Unit,
    initialPlan: ProType?,
    enabled: Boolean
) {
    val navController = rememberNavController()
    // The store is looked up from the current Context on every composition.
    val dataStore = getDataStore2(LocalContext.current)

    // Keys of the stored preferences that are created but not read here
    booleanPreferencesKey("pref_audio_ducking_enabled")
    intPreferencesKey("pref_hectometer_db_version")
    intPreferencesKey("pref_speedcam_db_version")
    intPreferencesKey("pref_maxSpeedCountryDatabaseVersion")
    intPreferencesKey("pref_demo_route_speed")
    stringSetPreferencesKey("pref_norsavex_licenseplates")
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

    // The Preference wrapper is rebuilt on each recomposition because it is not remembered; its
    // flow is collected below.
    val sharedPreferences =
        Preference(dataStore, booleanPreferencesKey("pref_zero_transaction_costs_enabled"), false)

    // Coroutines launched in this scope run on Dispatchers.Default and are cancelled when this
    // composable leaves the composition.
    val scope = rememberCoroutineScope { Dispatchers.Default }

    // Keyed on scope, so the shared flow is built once per scope. WhileSubscribed runs the
    // upstream only while something collects it. A replay of 0 means late collectors receive no
    // earlier value.
    remember(scope) {
        Preference(dataStore, stringPreferencesKey("pref_deprecated_version"), "").flow().distinctUntilChanged()
            .shareIn(scope, SharingStarted.WhileSubscribed(), 0)
    }

    // Holds false until the first stored value arrives, then updates and recomposes with each
    // later emission.
    val shown = sharedPreferences.flow().collectAsState(initial = false)

    val isPro = rememberIsPro()

    // Remembered without keys, so the plan is fixed on first composition. For example, with
    // initialPlan null and isPro true it becomes ProPlus. Later changes to isPro or initialPlan
    // leave it unchanged.
    val selectedPlan = remember {
        mutableStateOf(
            initialPlan ?: if (isPro.value) ProType.ProPlus else ProType.Pro
        )
    }

    NavHost(
        navController = navController,
        startDestination = initialRoute,
        builder = remember(shown, navController, onStartPurchase, enabled) {
            TelveMexNavGraphBuilder(
                navController,
                onStartPurchase,
                enabled,
                selectedPlan,
                shown
            )
        }
    )
}
