/*
 * Moves on to the next activation step: to the add-license-plate destination when the plate list
 * is empty, and otherwise to the complete destination. The back stack is popped up to and
 * including the graph's start destination, and then the refresh job of the PaymentMethodViewModel
 * passed as onFinished is cancelled.
 */
package app.parking.ui

import androidx.navigation.NavHostController
import app.feature.payment.LicensePlateViewModel
import app.feature.payment.PaymentMethodViewModel
import nl.talririx.parking.domain.navigation.ParkingSubDestinations
import androidx.navigation.NavOptions

internal class NavigateToActivateAction(
    private val navController: NavHostController,
    private val viewModel: LicensePlateViewModel,
    private val onFinished: PaymentMethodViewModel
) : Function0<Unit> {
    override fun invoke() {
        navController.navigate(
            if (viewModel.uiState.value.licensePlates.isEmpty()) ParkingSubDestinations.ActivateAddLicensePlate else ParkingSubDestinations.ActivateComplete,
            NavOptions.Builder()
                .setPopUpTo(
                    navController.graph.startDestinationId,
                    true,
                    false
                ).build(),
            null
        )
        onFinished.cancelRefreshJob()
    }
}
