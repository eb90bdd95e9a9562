/*
 * Returns to a start screen. It picks the status route when the license-plate view model already
 * holds plates and the skip route otherwise, navigates there while popping the back stack up to
 * and including the graph's start destination, then resets the payment-method view model.
 */
package norsavex.navigation

import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import app.feature.payment.LicensePlateViewModel
import app.feature.payment.PaymentMethodViewModel

class NavigateToStartAction(
    @JvmField val navController: NavHostController,
    @JvmField val norsavexState: LicensePlateViewModel,
    @JvmField val viewModel: PaymentMethodViewModel
) : Function0<Unit> {

    override fun invoke() {
        val startRoute = when {
            norsavexState.uiState.value.licensePlates.isNotEmpty() -> NorsavexRoute.StatusRoute
            else -> NorsavexRoute.SkipRoute
        }

        navController.navigate(
            route = startRoute,
            navOptions = NavOptions.Builder().setPopUpTo(navController.graph.startDestinationId, true).build()
        )
        viewModel.resetState()
    }
}
