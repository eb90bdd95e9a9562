/*
 * Decides whether to show a progress spinner or the station bottom sheet, and starts navigation
 * work whenever the station list changes. On entering composition it first reports null through
 * onLoaded. The caller owns loadingState, and FuelStationsNavigationEffect is given that same
 * state. While the state is true, only a spinner is drawn. Once it is false, a sheet for the
 * selected fuel type is shown, and picking a station there is passed back through onLoaded.
 */
package fuel.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import fuel.model.FuelStation
import fuel.enums.FuelType
import theme2.ColorResources

internal class FuelStationsLoadingContent(
    private val onLoaded: (FuelStation?) -> Unit,
    private val stations: List<FuelStation>,
    private val navController: NavHostController,
    private val expanded: Boolean,
    private val selected: FuelType?,
    private val loadingState: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Keyed on Unit, this runs once each time the content enters composition, so any earlier
        // selection is cleared with null.
        LaunchedEffect(Unit) { onLoaded(null) }
        // Keyed on stations, so a new list cancels the running effect coroutine and starts a fresh
        // one with the current arguments.
        LaunchedEffect(stations) {
            FuelStationsNavigationEffect(
                stations,
                navController,
                expanded,
                loadingState,
            )(this)
        }
        if (loadingState.value) {
            Box(modifier = Modifier.fillMaxSize()) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .padding(top = 24.dp),
                    color = ColorResources.LocalAppColors.current.base.accent.primary,
                )
            }
            // Returning here means the sheet is never composed while loading, even if a fuel type
            // is selected.
            return
        }
        // When no fuel type is selected, nothing is drawn after loading ends.
        selected?.let {
            FuelStationBottomSheetContent(
                Modifier,
                { station -> onLoaded(station) },
                stations,
                it
            )
        }
    }
}
