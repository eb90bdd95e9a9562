package map

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.destinations.LongPressCallOut
import app.sheet.PointerSignal
import app.sheet.rememberModalSheetState
import androidx.compose.runtime.LaunchedEffect
import composables.texts.parkingBottomSheetContent
import app.fuel3.ModeSwitchMap
import fuel.enums.FuelType
import fuel.ui.FuelSelectionBottomSheet
import fuel.ui.FuelStationBottomSheet
import fuel.model.FuelStation
import android.content.Intent
import app.sheet.ResizableState
import nl.talririx.fmx.activities.main.MainViewModel
import nl.talririx.fmcore.models.data.destinations.Destination
import nl.talririx.fmcore.models.enums.RouteRequestSource
import nl.talririx.fmcore.models.eventbuses.DarkThemeFlow
import theme3.FMXTheme

/**
 * The map screen's Compose layer over the map (its composeOverlay view): the long-press callout for
 * the spot the user picked, the fuel type button, and the parking sheet while parking is open, in the app theme.
 */
@Composable
fun MapComposeOverlay(fragment: MapFragment) = FMXTheme(DarkThemeFlow.darkThemeFlow) {
    Box(modifier = Modifier.fillMaxSize()) {
        val mapState by fragment.mapViewModel.stateFlow.collectAsStateWithLifecycle()
        // Navigating to the picked spot clears it and asks for a route, tagged as a long press.
        val onNavigate = remember(fragment) {
            { destination: Destination ->
                fragment.mapViewModel.updateDestination(null)
                fragment.activityViewModel.requestRoute(destination, RouteRequestSource.LONG_PRESS_MAP, false)
            }
        }
        LongPressCallOut(modifier = Modifier.padding(24.dp), state = mapState, onNavigatePressedCallback = onNavigate)

        Box(modifier = Modifier.align(Alignment.BottomStart)) {
            ComposeContentLambda(0, fragment)()
        }

        parkingBottomSheetContent(fragment)()

        FuelSelectionSheet(fragment)

        FuelStationsSheet(fragment)
    }
}

/**
 * The fuel stations sheet (the first commit's FuelStationsSheetComposable, there in composer form), open while the
 * main screen's event is the open-fuel event (the menu's fuel item, the fuel link): the fuel layer goes over the map,
 * a station picked in the list or on the map is shown, its route opens the route overview, and closing it ends the
 * fuel mode.
 */
@Composable
private fun FuelStationsSheet(fragment: MapFragment) {
    val event by fragment.activityViewModel.currentEvent.collectAsStateWithLifecycle()
    if (event !is MainViewModel.Event.FuelDeepLink) return
    val fuelModel = fragment.fuelModel
    val selectedFuelType by fuelModel.selectedFuelType.collectAsStateWithLifecycle()
    val stations by fuelModel.stations.collectAsStateWithLifecycle()
    val station by fuelModel.selectedFuelStation.collectAsStateWithLifecycle()
    val loading by fuelModel.loading.collectAsStateWithLifecycle()
    val zoomedOut by fuelModel.thresholdState.collectAsStateWithLifecycle()
    // The fuel layer goes over the map once it is ready: its mode handler collects the map's updates from then on.
    val map by fragment.mapLibreMapFlow.collectAsStateWithLifecycle()
    LaunchedEffect(map) { if (map != null) fragment.activityViewModel.mapUpdates.emit(MainViewModel.Event.OverlayMode) }
    // The station's route action hands on the route-overview intent for MainActivity (OpenRouteOverviewAction)
    @Suppress("UNCHECKED_CAST")
    val onStartRouteActivity = remember(fragment) { { intent: Any -> fragment.startActivity(intent as Intent) } as (FuelStation) -> Unit }
    FuelStationBottomSheet(
        modifier = Modifier,
        onStartRouteActivity = onStartRouteActivity,
        onClose = remember(fragment) {
            { _: FuelType? ->
                fuelModel.selectedFuelStation.value = null
                fragment.activityViewModel.setScreenState(MainViewModel.Event.Idle)
                fragment.activityViewModel.mapUpdates.tryEmit(MainViewModel.Event.Reset)
            }
        },
        onSelectedFuelStationChanged = remember(fragment) {
            { picked: FuelStation? ->
                fuelModel.selectedFuelStation.value = picked
                if (picked != null) fragment.showFuelStation(picked)
            }
        },
        selection = selectedFuelType,
        station = station,
        fuelStations = stations,
        loading = loading,
        autoSelect = zoomedOut,
        state = remember { ResizableState(PointerSignal.FullyExpanded, listOf(PointerSignal.Hidden, PointerSignal.FullyExpanded)) },
    )
}

/**
 * The fuel type selection the fuel button opens (FuelViewModel.selectionState SHOW): a pick is saved
 * (FuelViewModel.updateSelectedFuel) and closes the sheet, as does its close button; the fuel layer
 * of the map follows the selected type.
 */
@Composable
private fun FuelSelectionSheet(fragment: MapFragment) {
    val fuelModel = fragment.fuelModel
    val selectionState by fuelModel.selectionState.collectAsStateWithLifecycle()
    val selectedFuelType by fuelModel.selectedFuelType.collectAsStateWithLifecycle()
    LaunchedEffect(selectedFuelType) {
        selectedFuelType?.let { fragment.mapOverlayHelper.setFuelType(it) }
    }
    if (selectionState == ModeSwitchMap.SHOW) {
        val sheetState = rememberModalSheetState(initialDetent = PointerSignal.FullyExpanded)
        FuelSelectionBottomSheet(
            onClose = remember(fuelModel) { { _: FuelType? -> fuelModel.updateFuelSelectionState(ModeSwitchMap.HIDE) } },
            onFuelTypeSelectedChanged = remember(fuelModel) {
                { type: FuelType ->
                    fuelModel.updateSelectedFuel(type)
                    fuelModel.updateFuelSelectionState(ModeSwitchMap.HIDE)
                }
            },
            selection = selectedFuelType,
            state = sheetState,
        )
    }
}
