/*
 * Provides the composable content for the payment method management destination. It decodes the
 * typed route from the back stack entry and shows the management bottom sheet at the start
 * destination that the route carries.
 */
package app.parking.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import nl.talririx.parking.domain.navigation.ParkingDestinations
import paymentmethod.PaymentMethodManagementBottomSheet

fun PaymentMethodManagementRoute(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {
    // toRoute only succeeds if the entry was reached with a
    // ParkingDestinations.PaymentMethodManagement route.
    return { backStackEntry: NavBackStackEntry ->

        val paymentMethodManagement: ParkingDestinations.PaymentMethodManagement = backStackEntry.toRoute()

        // Dismissing the sheet pops the top back stack entry.
        PaymentMethodManagementBottomSheet(
            onDismiss = { navController.popBackStack() },
            destinations = paymentMethodManagement.startDestination
        )

    }
}
