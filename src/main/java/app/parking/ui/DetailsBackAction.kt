/*
 * Wraps a callback so that it always runs first, and then pops the back stack only when the
 * current destination is the Details route; a null destination skips the pop.
 */
package app.parking.ui

import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavHostController
import nl.talririx.parking.domain.navigation.ParkingDestinations

internal fun (() -> Unit).DetailsBackAction(
    destination: NavDestination?,
    navController: NavHostController
) = {
    invoke()
    if(destination?.hasRoute<ParkingDestinations.Details>() == true) navController.popBackStack()
}
