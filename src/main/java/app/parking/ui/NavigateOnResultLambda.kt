/*
 * Handles the result of a code-activation attempt: on failure it clears the entered code and stops
 * the loading indicator, and on success it starts a payment-method refresh, stops loading and
 * navigates to the next activation step.
 */
package app.parking.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import app.feature.payment.ActivationViewModel
import app.feature.payment.LicensePlateViewModel
import app.feature.payment.PaymentMethodUpdateAction
import app.feature.payment.PaymentMethodViewModel
import kotlinx.coroutines.launch
import nl.talririx.parking.domain.navigation.ParkingSubDestinations

class NavigateOnResultLambda(
    val loadingState: MutableState<Boolean>,
    val navController: NavHostController,
    val messageSink: ActivationViewModel,
    val sessionState: LicensePlateViewModel,
    val viewModel: PaymentMethodViewModel,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        if ((arg as Result<*>).isFailure) {
            messageSink.setCode("")
            loadingState.value = false
        } else {
            viewModel.viewModelScope.launch { PaymentMethodUpdateAction(viewModel)() }
            loadingState.value = false
            // Picks the first missing setup item: no payment method leads to the payment step,
            // otherwise an empty plate list leads to the add-plate step, otherwise activation
            // completes.
            val destination = when {
                viewModel.paymentMethod.value == null -> ParkingSubDestinations.ActivatePaymentMethod
                sessionState.uiState.value.licensePlates.isEmpty() -> ParkingSubDestinations.ActivateAddLicensePlate
                else -> ParkingSubDestinations.ActivateComplete
            }
            // Popping up to the graph's start destination inclusively removes every earlier entry,
            // so the chosen screen replaces the whole back stack.
            navController.navigate(
                destination,
                NavOptions.Builder()
                    .setPopUpTo(navController.graph.startDestinationId, true, false)
                    .build(),
                null,
            )
        }
        return Unit
    }
}
