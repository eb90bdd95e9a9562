package norsavex.navigation

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import app.core.coroutines.navigateSafelyToRoute
import app.feature.payment.ActivationViewModel
import app.feature.payment.LicensePlateViewModel
import app.feature.payment.PaymentMethodUpdateAction
import app.feature.payment.PaymentMethodViewModel
import kotlinx.coroutines.launch
import nl.talririx.features.common4411.norsavex.navigation.NorsavexNavigationScreens

/**
 * The outcome of the toll activation's code step (BeginRegistrationAction), as the parking link
 * flow's NavigateOnResultLambda handles its own: a failure clears the code; a success refreshes
 * the payment method and goes on to the first step still open (payment method, licence plate,
 * done). Loading stops either way.
 */
class RegistrationResultCallback(
    val loadingState: MutableState<Boolean>,
    val navController: NavHostController,
    val viewModel: ActivationViewModel,
    val licensePlateViewModel: LicensePlateViewModel,
    val paymentMethodViewModel: PaymentMethodViewModel,
) : (Result<Unit>) -> Unit {
    override fun invoke(result: Result<Unit>) {
        if (result.isFailure) {
            viewModel.setCode("")
            loadingState.value = false
            return
        }
        paymentMethodViewModel.viewModelScope.launch { PaymentMethodUpdateAction(paymentMethodViewModel)() }
        loadingState.value = false
        val destination = when {
            paymentMethodViewModel.paymentMethod.value == null -> NorsavexNavigationScreens.ActivatePaymentMethod
            licensePlateViewModel.uiState.value.licensePlates.isEmpty() -> NorsavexNavigationScreens.ActivateAddLicensePlate
            else -> NorsavexNavigationScreens.ActivateComplete
        }
        navController.navigateSafelyToRoute(destination, null)
    }
}
