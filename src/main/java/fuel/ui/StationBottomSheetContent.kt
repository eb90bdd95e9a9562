/*
 * Draws a full-size tappable box with a back or close icon pinned top-center, and the shared
 * showBack state chooses which icon. A tap anywhere in the box runs the station navigation action,
 * built from the current station, controller, callback and fuel type. The icon itself has no
 * separate handler.
 */
package fuel.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import fuel.model.FuelStation
import fuel.enums.FuelType
import theme2.LocalFmxColors
import rge.tech.usuarios.R

@Composable
fun StationBottomSheetContent(
    station: FuelStation?,
    navController: NavHostController,
    onSelected: (FuelType?) -> Unit,
    fuelType: FuelType?,
    showBack: MutableState<Boolean>
) {
    // Remembered so the clickable keeps one interaction source across recompositions. Because
    // indication is null, no ripple is drawn.
    val interactionSource = remember { MutableInteractionSource() }
    // Rebuilt only when one of the four keys changes. Otherwise the click lambda stays stable and
    // still captures current values.
    val onClick =
        remember(station, navController, onSelected, fuelType) {
            {
                // The action's result is invoked right away, and the trailing Unit makes the
                // lambda match onClick's type.
                NavigateToStationAction(station, navController, onSelected, fuelType).invoke(); Unit
            }
        }
    Box(
        modifier = Modifier
                .fillMaxSize()
                .clickable(
                    interactionSource = interactionSource, indication = null, onClick = onClick
                ),
        contentAlignment = Alignment.TopCenter
    ) {
        // Reading value here subscribes this composable, so changing showBack elsewhere swaps the
        // icon on the next recomposition.
        if (showBack.value) {
            Image(
                painterResource(R.drawable.ic_back_rounded),
                contentDescription = "back",
                modifier = Modifier
                        .size(18.dp),
                alignment = Alignment.TopCenter,
                colorFilter = ColorFilter.tint(
                    LocalFmxColors.current.palette.icon.primary
                )
            )
        } else {
            // Padding is applied after size, so the 24dp box with 4dp padding on each side leaves
            // a 16dp drawn icon, close to the 18dp back icon.
            Image(
                painterResource(R.drawable.ic_close_action),
                contentDescription = "close button",
                modifier = Modifier
                        .size(24.dp)
                        .padding(4.dp),
                alignment = Alignment.TopCenter,
                colorFilter = ColorFilter.tint(
                    LocalFmxColors.current.palette.icon.primary
                )
            )
        }
    }
}
