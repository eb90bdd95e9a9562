package fuel.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import app.fuel3.FuelStationBottomSheetState
import fuel.enums.FuelType
import fuel.model.FuelStation
import theme3.FMXTheme

/**
 * The fuel station sheet's destinations: the station list (a spinner while the first stations
 * load), one station's details (Idle), and the two empty pages, Loaded (no stations found) and
 * Dismissed (zoomed out too far to show stations). The list slides out to the left for the
 * details, the details slide out to the right.
 */
fun FuelNavGraph(
    onNavigate: (FuelStation?) -> Unit,
    stations: List<FuelStation>,
    navController: NavHostController,
    loading: Boolean,
    selection: FuelType?,
    isSearching: MutableState<Boolean>,
    station: FuelStation?,
    context: Context,
    onStationSelected: (FuelStation) -> Unit,
    modifier: Modifier,
): NavGraphBuilder.() -> Unit = {
    composable<FuelStationBottomSheetState.FuelStationList>(exitTransition = SlideOutLeftTransition()) {
        FuelStationsLoadingContent(onNavigate, stations, navController, loading, selection, isSearching)(this, it)
    }
    composable<FuelStationBottomSheetState.Idle>(exitTransition = SlideOutRightTransition()) {
        FuelStationBottomSheetContent(selection, station, context, onStationSelected, modifier)(this, it)
    }
    composable<FuelStationBottomSheetState.Loaded> {
        FuelStationsPageContent(stations, navController, loading, modifier)(this, it)
    }
    composable<FuelStationBottomSheetState.Dismissed> {
        FuelStationsSpacerContent(stations, navController, modifier)(this, it)
    }
}

/**
 * Leaves the Dismissed page for the station list once stations arrive; Dismissed is popped, so
 * back from the list doesn't return to it. An empty list leaves the back stack as it is.
 */
fun stationsNavigationEffect(stations: List<FuelStation>, navController: NavHostController) {
    if (stations.isNotEmpty()) {
        val navOptions = NavOptions.Builder()
            .setLaunchSingleTop(true)
            .setPopUpTo(FuelStationBottomSheetState.Dismissed.INSTANCE, inclusive = true)
            .build()
        navController.navigate(FuelStationBottomSheetState.FuelStationList.INSTANCE, navOptions)
    }
}

/** The top corners of the fuel sheets. */
@Composable
fun bottomSheetCornerRadius(): Dp = FMXTheme.dimensions.cornerRadius.bottomSheet

/** The top corners of the fuel type sheet: those of the fuel sheets. */
@Composable
fun cornerRadius(): Dp = bottomSheetCornerRadius()
