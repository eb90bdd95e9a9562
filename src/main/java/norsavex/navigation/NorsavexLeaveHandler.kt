/*
 * Handles the outcome of the leave-activation-flow prompt. On success it refreshes payment state
 * in the payment view model's scope, hides the dialog, and navigates to a start route while
 * clearing the back stack to the graph's start. On failure it clears the activation dialog and
 * hides the prompt without navigating.
 */
package norsavex.navigation

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import app.feature.payment.ActivationViewModel
import app.feature.payment.LicensePlateViewModel
import app.feature.payment.PaymentMethodViewModel
import kotlinx.coroutines.launch

class NorsavexLeaveHandler(
    @JvmField val showLeaveActivationFlowDialog: MutableState<Boolean>,
    @JvmField val navController: NavHostController,
    @JvmField val dialogs: ActivationViewModel,
    @JvmField val norsavexState: LicensePlateViewModel,
    @JvmField val viewModel: PaymentMethodViewModel
) : Function1<Result<Boolean>, Unit> {

    override fun invoke(result: Result<Boolean>) {
        if (result.isSuccess) {
            // The route is chosen in the coroutine, once paymentMethod holds the refreshed value.
            viewModel.viewModelScope.launch {
                viewModel.initializePaymentState()
                showLeaveActivationFlowDialog.value = false
                val startRoute = when {
                    // The checks run in priority order. A missing payment method always leads to
                    // the payment-method route, even when plates exist. For example, a set payment
                    // method with two plates gives StatusRoute.
                    viewModel.paymentMethod.value == null -> NorsavexRoute.PaymentMethodRoute
                    norsavexState.uiState.value.licensePlates.isNotEmpty() -> NorsavexRoute.StatusRoute
                    else -> NorsavexRoute.SkipRoute
                }
                navController.navigate(
                    route = startRoute,
                    navOptions = NavOptions.Builder().setPopUpTo(navController.graph.startDestinationId, true).build()
                )
            }
        } else {
            dialogs.setDialogShowing("")
            showLeaveActivationFlowDialog.value = false
        }
    }
}
