/*
 * Composable destination content that shows one station's details once a fuel type is selected.
 * With no selection nothing is drawn. With a selection but no station, a full-size Spacer holds
 * the space. Otherwise stationContent receives the station, the selection and an
 * OpenRouteOverviewAction built from the station, the context and the click callback.
 */
package fuel.ui

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import fuel.model.FuelStation
import fuel.enums.FuelType

class FuelStationBottomSheetContent(
    private val selection: FuelType?,
    private val station: FuelStation?,
    private val context: Context,
    private val onStationClick: (FuelStation) -> Unit,
    private val modifier: Modifier,
) {
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        selection?.let {
            if (station == null) {
                Spacer(
                    modifier = modifier.fillMaxSize(),
                )
            } else {
                stationContent(
                    null,
                    fuel.ui.OpenRouteOverviewAction(
                        station,
                        context,
                        onStationClick,
                    ),
                    station = station,
                    selection = selection,
                )
            }
        }
    }
}
