/*
 * Hosts the fuel station bottom sheet: a sliding status message plus a resizable sheet whose body
 * navigates between a station list and a station detail. The composable owns a NavController and
 * mirrors its destination changes into isFirstDestination through a listener. It also navigates
 * whenever the station argument changes. Title, subtitle and message strings are derived from
 * loading, autoSelect, the station and the list, and are handed to the body as state. Back presses
 * go through onBackRequested, which steps back inside the sheet before closing it.
 */
package fuel.ui

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavOptions
import androidx.navigation.compose.rememberNavController
import app.core.coroutines.getString
import app.core.coroutines.getStringFormatted
import app.core.coroutines.isNotNullOrEmpty
import app.core.coroutines.navigateSafelyToRoute
import app.fuel3.FuelStationBottomSheetState
import app.settings5.AutoStartHelper
import app.sheet.ResizableBottomSheet
import app.sheet.ResizableState
import fuel.model.FuelStation
import fuel.enums.FuelType
import fuel.ui.NavigateToStationAction2 as navigateToStation
import androidx.navigation.NavHostController
import theme2.LocalFmxColors
import rge.tech.usuarios.R
import theme3.FMXTheme

@Composable
fun FuelStationBottomSheet(
    modifier: Modifier,
    onStartRouteActivity: (FuelStation) -> Unit,
    onClose: (FuelType?) -> Unit,
    onSelectedFuelStationChanged: (FuelStation?) -> Unit,
    selection: FuelType?,
    station: FuelStation?,
    fuelStations: List<FuelStation>,
    loading: Boolean,
    autoSelect: Boolean,
    state: ResizableState,
) {
    val navController = rememberNavController()
    val context = LocalContext.current
    val configuration = LocalConfiguration.current
    // One third of the screen height is passed to the message content, so a 900dp screen gives
    // 300dp.
    val halfScreenHeightDp = configuration.screenHeightDp.dp / 3

    val isFirstDestination = remember { mutableStateOf(false) }
    val listener =
        remember {
            BackStackListener(isFirstDestination)
        }
    // The listener is added once per navController and listener pair and removed when either key
    // changes or the sheet leaves composition.
    DisposableEffect(navController, listener) {
        navController.addOnDestinationChangedListener(listener)
        onDispose { navController.removeOnDestinationChangedListener(listener) }
    }

    // This starts as true and is not changed in this function. The body receives it as
    // isSearching, and while it is true the message and the subtitle show their searching texts.
    val backStackEntry = remember { mutableStateOf(true) }

    // Runs again each time station changes, including when it changes to null, so the sheet's
    // destination follows the selected station.
    LaunchedEffect(station) {
        navigateToStation(station, navController)
    }

    // The first true condition wins, in this order: searching, then loading, then autoSelect. The
    // empty string makes the animated message hide.
    val message by remember(loading, backStackEntry.value, autoSelect) {
        mutableStateOf<String>(
            when {
                backStackEntry.value -> {
                    R.string.loading_fuel_stations_toast_text.getString(context)
                }

                loading -> {
                    R.string.zoom_in_to_see_more_results.getString(context)
                }

                autoSelect -> {
                    R.string.zoom_in_to_see_more_prices.getString(context)
                }

                else -> ""
            }
        )
    }

    // The title is the single-station label when a station is selected and the fuel title
    // otherwise.
    val stat = remember(station) {
        mutableStateOf<String>(
            if (station != null) {
                R.string.fuel_station.getString(context)
            } else {
                if (AutoStartHelper.hasExtraFunctions(context)) {
                    R.string.fuel_title.getString(context)
                } else {
                    R.string.fuel_title.getString(context)
                }

            }
        )
    }

    // For example, when not searching, with no station, not loading and 3 stations, this gives the
    // formatted multiple-found text with 3. Exactly 1 station gives the single text, a selected
    // station gives null, and loading or an empty list gives the empty header.
    val fulling = remember(backStackEntry.value, station, fuelStations, loading) {
        mutableStateOf<String?>(
            when {
                backStackEntry.value -> R.string.fuel_stations_will_display.getString(context)
                station != null -> null
                !loading && fuelStations.isNotEmpty() -> if (fuelStations.size == 1) {
                    R.string.fuel_station_single_found.getString(context)
                } else {
                    context.getStringFormatted(
                        R.string.fuel_station_multiple_found,
                        fuelStations.size
                    )
                }
                else -> R.string.fuel_station_list_header_empty.getString(context)
            }
        )
    }

    // Leaves the station detail first, then pops the back stack, and closes the sheet last
    fun onBackRequested() {
        onBackRequested(station, navController, onClose, selection)
    }

    // System back is intercepted only when the controller has an earlier entry. Otherwise back is
    // left to the enclosing screen, and the sheet is not closed from here.
    BackHandler(enabled = navController.previousBackStackEntry != null) {
        onBackRequested()
    }

    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.BottomCenter
    ) {
        AnimatedVisibility(
            modifier = Modifier.padding(horizontal = FMXTheme.dimensions.spacing.small),
            visible = message.isNotNullOrEmpty(),
            enter = slideInVertically(tween(250), initialOffsetY = { it }),
            exit = slideOutVertically(tween(250), targetOffsetY = { it })
        ) {
            // The returned content is invoked with the AnimatedVisibility scope as its receiver.
            FuelStationListContent(halfScreenHeightDp, message)(this)
        }
        ResizableBottomSheet(
            state = state,
            modifier = modifier.clip(
                RoundedCornerShape(
                    topStart = bottomSheetCornerRadius(),
                    topEnd = bottomSheetCornerRadius()
                )
            ),
        ) {
            // The body gets the state holders themselves rather than their values, so it reads the
            // current title, subtitle, expansion and searching flags on its own. It is also given
            // onClose directly as onBack.
            FuelStationBottomSheetBody(
                station = station,
                navController = navController,
                onBack = onClose,
                selection = selection,
                expandedState = isFirstDestination,
                title = stat,
                subtitle = fulling,
                onNavigate = onSelectedFuelStationChanged,
                stations = fuelStations,
                loading = loading,
                context = context,
                onStationSelected = onStartRouteActivity,
                modifier = modifier,
                isSearching = backStackEntry,
            )(this)
        }
    }
}

@Composable
fun FuelStationBottomSheetDragIndicator(modifier: Modifier) {
    val colors = LocalFmxColors.current
    // Draws a 32 by 4 dp pill tinted with the theme's icon colour.
    Box(
        modifier = modifier
            .height(4.dp)
            .width(32.dp)
            .clip(CircleShape)
            .background(
                colors.iconTint,
                RoundedCornerShape(54.dp)
            )
    )
}

/**
 * Leaves the station detail first, then pops the back stack, and closes the sheet with the current
 * selection last. The sheet's back handler and the toolbar's back/close icon both come here.
 */
fun onBackRequested(
    station: FuelStation?,
    navController: NavHostController,
    onClose: (FuelType?) -> Unit,
    selection: FuelType?,
) {
    when {
        station != null -> {
            // Single top keeps a second list entry from being pushed. Popping up to Idle
            // inclusively clears Idle and every entry above it, such as the detail, before the
            // list is shown.
            val navOptions = NavOptions.Builder().apply {
                setLaunchSingleTop(true)
                setPopUpTo(FuelStationBottomSheetState.Idle.INSTANCE, inclusive = true)
            }.build()
            navController.navigateSafelyToRoute(
                FuelStationBottomSheetState.FuelStationList.INSTANCE,
                navOptions
            )
        }

        // With no station selected, back first unwinds the sheet's own stack, and onClose runs
        // only once no entry remains below the current one.
        navController.previousBackStackEntry != null -> {
            navController.popBackStack()
        }
        else -> {
            onClose.invoke(selection)
        }
    }
}
