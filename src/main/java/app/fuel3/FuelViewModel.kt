/*
 * Keeps the fuel map's state in StateFlows: the station list sorted by distance from the last
 * cached location, the bottom-sheet state, the selected fuel type and the selection-mode switch.
 * On creation it matches the account's fuel type code to a FuelType and shows the selection switch
 * when nothing matches. It then collects the location flow. Visible stations reach
 * updateFuelStationList through update; the sorted list is published and the sheet moves to
 * FuelStationList when any station sells the selected type, otherwise to Loaded. updateState drops
 * every state while isStateLocked is true.
 */
package app.fuel3

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account2.AccountManager
import app.config2.LocationCache
import app.launcher.factory.ToastManager
import app.core.coroutines.LocationUtils.distanceMeters
import app.log2.AppLog
import app.work.WorkScheduler
import fuel.model.FuelStation
import fuel.enums.FuelType
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import nl.talririx.models.data.account.UserAccountFM

class FuelViewModel @Inject constructor(
    application: Application,
    private val marketingPlatform: WorkScheduler,
    toastManager: ToastManager
) : ViewModel() {


    /**
     * Holds the full sorted list, not the fuel-type subset, and is cleared when the sheet is
     * dismissed.
     */
    private val _stationsFlow: MutableStateFlow<List<FuelStation>> = MutableStateFlow(emptyList())
    @JvmField
    val stations: StateFlow<List<FuelStation>> = _stationsFlow.asStateFlow()

    /**
     * Starting in Loading means an empty station list leaves the sheet alone until another state
     * is set.
     */
    val uiState: MutableStateFlow<FuelStationBottomSheetState> =
        MutableStateFlow(FuelStationBottomSheetState.Loading.INSTANCE)

    private val _loadingFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loadingFlow.asStateFlow()

    private val _errorFlow = MutableStateFlow<FuelLoadingError?>(null)
    val error = _errorFlow.asStateFlow()

    private val _selectionEnabledFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val selectionEnabled: StateFlow<Boolean> = _selectionEnabledFlow.asStateFlow()

    /**
     * While true, updateState ignores every state, so a Dismissed does not clear the station list
     * either.
     */
    var isStateLocked = false

    private val _selectionStateFlow: MutableStateFlow<ModeSwitchMap> =
        MutableStateFlow(ModeSwitchMap.HIDE)
    val selectionState: StateFlow<ModeSwitchMap> = _selectionStateFlow.asStateFlow()

    private val _selectedFuelTypeFlow: MutableStateFlow<FuelType?> = MutableStateFlow(null)
    val selectedFuelType: StateFlow<FuelType?> = _selectedFuelTypeFlow.asStateFlow()
    /**
     * Same flow object as the private one, so writes through this field change selectedFuelType
     * and the filter used by updateFuelStationList.
     */
    @JvmField val selectedFuelTypeFlow: MutableStateFlow<FuelType?> = _selectedFuelTypeFlow

    /**
     * The fuel map's state as the map fragment's overlay callbacks name it: the station picked on
     * the map, whether the map is zoomed in far enough for the prices, and the selected fuel type
     * the fuel button shows.
     */
    val selectedFuelStation: MutableStateFlow<FuelStation?> = MutableStateFlow(null)
    /**
     * Returns the same flow as selectedFuelStation, so both names read and write one value.
     */
    val selectedStation: MutableStateFlow<FuelStation?> get() = selectedFuelStation
    val thresholdState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Read-only view of selectedFuelType under the overlay's name.
     */
    val buttonState: StateFlow<FuelType?> get() = selectedFuelType

    /** The stations the map shows now (the overlay's visible stations). */
    fun update(stations: List<*>) {
        // Elements that are not FuelStation are dropped first; a list of three holding one null
        // yields two stations.
        updateFuelStationList(stations.filterIsInstance<FuelStation>())
    }

    /**
     * Initialised before the init block below runs, because Kotlin runs initializers in
     * declaration order.
     */
    @JvmField val userAccount: UserAccountFM? =
        AccountManager.getInstance(application).user

    init {
        viewModelScope.launch {
            // A missing account or fuel type falls back to an empty code, and any code that
            // matches no FuelType leaves the selection null.
            val fuelTypeCode = userAccount?.getFuelType() ?: ""
            _selectedFuelTypeFlow.value = FuelType.values().firstOrNull {
                it.code == fuelTypeCode
            }
            // Without a known fuel type the selection mode is shown so one can be picked.
            if(_selectedFuelTypeFlow.value == null) {
                updateFuelSelectionState(ModeSwitchMap.SHOW)
            }
            // collect suspends, so this coroutine stays here for as long as the location flow
            // keeps going.
            collectFuelStations()
        }
    }

    private suspend fun collectFuelStations() {

        // Listen for location updates
        LocationCache.locationFlow.collect { _ ->
        }

    }

    /** The fuel type the user picked in the fuel selection sheet (UpdateSelectedFuelAction). */
    fun updateSelectedFuel(fuelType: FuelType?) {
        viewModelScope.launch(block = UpdateSelectedFuelAction(fuelType, this, null) as suspend CoroutineScope.() -> Unit)
    }

    fun updateFuelSelectionState(state: ModeSwitchMap) {
        // An unchanged state returns at once; otherwise the write is launched, so selectionState
        // may change after this returns.
        if (state == _selectionStateFlow.value) return
        viewModelScope.launch {
            _selectionStateFlow.value = state
        }

    }

    fun updateFuelStationList(fuelStations: List<FuelStation>) {
        // Each comparison reads LocationCache.lastLocation afresh.
        val fuelStationComparator = FuelStationComparator()
        val sortedStations: List<FuelStation> =
            fuelStations.sortedWith(fuelStationComparator)
        // The filtered list below only picks the sheet state and is never published.
        _stationsFlow.value = sortedStations
        val filteredStations = arrayListOf<FuelStation>()
        sortedStations.forEach { station ->
            if (station.fuels.isNotEmpty()) {
                for (fuel in station.fuels) {
                    // A station with three fuels, two of the selected type, is added once, at the
                    // first match.
                    if (fuel.type == _selectedFuelTypeFlow.value) {
                        filteredStations.add(station)
                        // Exit loop to ensure a station is added only once
                        break
                    }

                }
            }
        }
        // In Idle the new list is published but the sheet state stays.
        if (uiState.value is FuelStationBottomSheetState.Idle) return

        if (filteredStations.isEmpty()) {
            AppLog.debugTagged(
                "updateFuelStationList",
                "List of fuel stations is empty"
            )
            // An empty result does not pull the sheet out of Loading or Dismissed into Loaded.
            if (uiState.value is FuelStationBottomSheetState.Loading
                || uiState.value is FuelStationBottomSheetState.Dismissed
            ) {
                return
            }
            updateState(FuelStationBottomSheetState.Loaded.INSTANCE)
        } else {
            updateState(
                FuelStationBottomSheetState.FuelStationList.INSTANCE,
            )
        }

    }

    fun updateState(state: FuelStationBottomSheetState) {
        if (this.isStateLocked)
            return
        // The list is cleared at once, before the launched state write runs.
        if (state is FuelStationBottomSheetState.Dismissed) {
            _stationsFlow.value = emptyList()
        }
        viewModelScope.launch {
            // Checked when the coroutine runs; a repeated FuelStationList is dropped without
            // logging.
            if (state is FuelStationBottomSheetState.FuelStationList && uiState.value is FuelStationBottomSheetState.FuelStationList) return@launch
            uiState.value = state
            AppLog.debugTagged(
                "updateState",
                "Current state is: ${state::class.java.name}"
            )
        }
    }

    /**
     * Sorts nearest first: stations 800 m and 200 m away come out with the 200 m one first.
     */
    class FuelStationComparator : Comparator<FuelStation> {
        override fun compare(
            a: FuelStation,
            b: FuelStation
        ): Int {
            val distanceA =
                distanceMeters(a.location, LocationCache.lastLocation)
            val distanceB =
                distanceMeters(b.location, LocationCache.lastLocation)
            return compareValues(
                distanceA,
                distanceB
            )
        }
    }
}
