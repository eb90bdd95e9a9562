/*
 * Holds the map view settings state as four boolean flows, filled from the pro status, the feature
 * checks and stored preferences, and merged with a base state into one uiState flow. refresh
 * re-reads all four sources. The two setters store a preference, log an analytics event and then
 * set their flag, so uiState emits the new value. Pro status and route information have no setter
 * here and change only through refresh.
 */
package settings

import app.analytics2.AnalyticsLogger
import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.guard.DriveFeatures
import app.progress.PrefKeys
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import pro.ProStatusProvider

@HiltViewModel
class MapViewSettingsViewModel @Inject constructor(
    @JvmField val application: Application,
    private val proStatusProvider: ProStatusProvider,
    private val features: DriveFeatures
) : ViewModel() {

    /**
     * Each flag is read when the view model is created and again by refresh (on resume); the
     * switches write them after storing the setting.
     */
    private val isProState = MutableStateFlow(proStatusProvider.isPro(application))
    /**
     * These three flags are public and mutable, so code outside this class can also write them,
     * and uiState follows any such write.
     */
    @JvmField val isRouteInformationEnabled = MutableStateFlow(features.isReportsAheadEnabled(application))
    @JvmField val isAlwaysNorthEnabled = MutableStateFlow(PrefKeys.automaticNorthAlwaysUpMap.getBoolean(application))
    @JvmField val isAutomaticZoomEnabled = MutableStateFlow(PrefKeys.automaticZoomMap.getBoolean(application))
    /**
     * baseState is private and only read here, so the fields of uiState that are not flags keep
     * the MapViewUiState defaults. Its value is also uiState's initial value, so until combine
     * first emits, subscribers see automatic zoom on and the other flags off.
     */
    private val baseState = MutableStateFlow(MapViewUiState())

    /**
     * Every emission copies baseState and lays the four flags over it. The flags always win over
     * the defaults in MapViewUiState.
     */
    val uiState = combine(
        isProState,
        isRouteInformationEnabled,
        isAlwaysNorthEnabled,
        isAutomaticZoomEnabled,
        baseState
    ) { pro, routeInformation, alwaysNorth, automaticZoom, state ->
        state.copy(
            isPro = pro,
            isRouteInformationEnabled = routeInformation,
            isAlwaysNorthEnabled = alwaysNorth,
            isAutomaticZoomEnabled = automaticZoom
        )
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000L),
        initialValue = baseState.value
    )

    /**
     * A MutableStateFlow does not emit when it is given an equal value, so sources that have not
     * changed trigger no new uiState.
     */
    fun refresh() {
        isProState.value = proStatusProvider.isPro(application)
        isRouteInformationEnabled.value = features.isReportsAheadEnabled(application)
        isAlwaysNorthEnabled.value = PrefKeys.automaticNorthAlwaysUpMap.getBoolean(application)
        isAutomaticZoomEnabled.value = PrefKeys.automaticZoomMap.getBoolean(application)
    }

    /** The switch's new value is stored, logged ("true"/"false") and shown. */
    fun setAlwaysNorthEnabled(enabled: Boolean) {
        // The value is stored before the flag is set, so a refresh that runs after this call reads
        // back the same value.
        PrefKeys.automaticNorthAlwaysUpMap.putBoolean2(application, enabled)
        AnalyticsLogger.logEventWithPairs(application, "settings_mapview_action_toggle_north_always_up_enabled", Pair("value", enabled.toString()))
        isAlwaysNorthEnabled.value = enabled
    }

    /**
     * Follows the same order as setAlwaysNorthEnabled: store, then log, then update the flag.
     */
    fun setAutomaticZoomEnabled(enabled: Boolean) {
        PrefKeys.automaticZoomMap.putBoolean2(application, enabled)
        AnalyticsLogger.logEventWithPairs(application, "settings_mapview_action_toggle_automatic_zoom_enabled", Pair("value", enabled.toString()))
        isAutomaticZoomEnabled.value = enabled
    }

    /**
     * Automatic zoom is the only field that defaults to true.
     */
    data class MapViewUiState(
        val isPro: Boolean = false,
        val isRouteInformationEnabled: Boolean = false,
        val isAlwaysNorthEnabled: Boolean = false,
        val isAutomaticZoomEnabled: Boolean = true
    )
}
