/*
 * Holds the map style sheet's state and reads and writes its settings through the app's DataStore
 * preferences. Each Flow here is a preference's own flow, and each setter suspends while it saves
 * one value. The sheet state starts Hidden, and hideSheet moves it to Dismissed.
 */
package app.bottomsheet

import android.app.Application
import androidx.lifecycle.ViewModel
import app.preferences.ext.AppPreferences
import app.preferences.ext.AppDataStore
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import nl.talririx.fmcore.data.enums.MapLibreStyle

/**
 * The map style sheet of the extra settings: whether it is open, the chosen map style and which
 * map elements are shown.
 */
class MapStyleViewModel @Inject constructor(application: Application) : ViewModel() {

    sealed interface SheetState {
        data object Hidden : SheetState
        data object Loading : SheetState
        data object Dismissed : SheetState
    }

    data class ScreenState(val state: SheetState = SheetState.Hidden)

    val state = MutableStateFlow(ScreenState())
    val stateFlow: StateFlow<ScreenState> = state.asStateFlow()

    /**
     * One AppPreferences over the application's DataStore backs every flow and setter below.
     */
    val preferences = AppPreferences(AppDataStore.getDataStore2(application))

    // The sheet's switches (zoom level, trace lines, TFP lines, traffic bar, legacy traffic bar) write the flags the map reads.
    private val buildingsVisible = preferences.showZoomLevel
    private val terrainVisible = preferences.showTraceLines
    private val compassVisible = preferences.showTfpLines
    private val scaleBarVisible = preferences.showTrafficBar
    private val zoomControlsVisible = preferences.showLegacyTrafficBar

    /**
     * Emits whenever the stored style name changes, mapped to its MapLibreStyle.
     * setSelectedMapStyle writes style.prefName, the form that fromName reads back.
     */
    val selectedMapStyleFlow: Flow<MapLibreStyle> =
        preferences.overrideMapStyle.flow().map { MapLibreStyle.fromName(it) }
    val isBuildingsVisible: Flow<Boolean> = buildingsVisible.flow()
    val isTerrainVisible: Flow<Boolean> = terrainVisible.flow()
    val isCompassVisible: Flow<Boolean> = compassVisible.flow()
    val isScaleBarVisible: Flow<Boolean> = scaleBarVisible.flow()
    val isZoomControlsVisible: Flow<Boolean> = zoomControlsVisible.flow()

    suspend fun setSelectedMapStyle(style: MapLibreStyle) = preferences.overrideMapStyle.save(style.prefName)
    /**
     * Each setter saves to the preference its field holds. For example, setBuildingsVisible saves
     * to showZoomLevel, and isBuildingsVisible then emits the new value.
     */
    suspend fun setBuildingsVisible(visible: Boolean) = buildingsVisible.save(visible)
    suspend fun setTerrainVisible(visible: Boolean) = terrainVisible.save(visible)
    suspend fun setCompassVisible(visible: Boolean) = compassVisible.save(visible)
    suspend fun setScaleBarVisible(visible: Boolean) = scaleBarVisible.save(visible)
    suspend fun setZoomControlsVisible(visible: Boolean) = zoomControlsVisible.save(visible)

    fun hideSheet() {
        // ScreenState is a data class, so setting Dismissed again while the state is already
        // Dismissed emits nothing to stateFlow collectors.
        state.value = ScreenState(SheetState.Dismissed)
    }
}
