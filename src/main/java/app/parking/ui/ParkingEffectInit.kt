/*
 * Wires a map controller into a disposable effect: invoking it installs a NavigateBackHandler,
 * built from navController and coroutineScope, as owner's mapControllerListener, then returns an
 * ActionDisposableEffect holding viewModelScope.
 */
package app.parking.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.navigation.NavHostController
import app.map.MapLibreMapController
import app.parking.ParkingPinOverlay
import map.MapControllerResetAction

class ParkingEffectInit(
    val owner: MapLibreMapController,
    val navController: NavHostController,
    val coroutineScope: ParkingPinOverlay,
    val viewModelScope: MapControllerResetAction,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override operator fun invoke(disposableEffectScope: DisposableEffectScope): DisposableEffectResult {
        val action =
            NavigateBackHandler(
                navController = navController,
                coroutineScope = coroutineScope,
            )
        // Replaces any listener already set on owner.
        owner.mapControllerListener = action
        return ActionDisposableEffect(viewModelScope)
    }
}
