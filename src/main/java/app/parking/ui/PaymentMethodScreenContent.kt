/*
 * Builds the composable content for the destination that activates a selected payment method. The
 * route is decoded from the back stack entry, and any preferred payment method is applied once per
 * entry. Payment options are then loaded. Four view model flows are combined into one
 * PaymentMethodInfo, collected with lifecycle awareness and starting from an empty
 * PaymentMethodInfo(). The result is passed to SelectedPaymentMethodScreen along with the padded
 * modifier and two remembered actions.
 */
package app.parking.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.combine
import nl.talririx.parking.domain.model.PaymentMethod
import nl.talririx.parking.domain.navigation.ParkingSubDestinations
import app.feature.payment.PaymentMethodViewModel
import app.feature.payment.LicensePlateViewModel
import app.checkout.PaymentMethodInfo
import app.checkout.SelectedPaymentMethodScreen
import app.model.options.PaymentMethodType

/**
 * Builds the content of the ActivateSelectedPaymentMethod destination.
 */
fun paymentMethodRoute(
    paymentViewModel: PaymentMethodViewModel,
    contentPadding: PaddingValues,
    routeActions: LicensePlateViewModel,
    navController: NavHostController,
    dialogHost: ParkingBottomSheetViewModel,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { navBackStackEntry ->
    val route = navBackStackEntry.toRoute<ParkingSubDestinations.ActivateSelectedPaymentMethod>()
    val viewModel = paymentViewModel
    LaunchedEffect(navBackStackEntry) {
    // The preference is read from the route arguments decoded from this back stack entry.
    if (route.preferredPaymentMethod != PaymentMethod.None) {
        // A None preference leaves the view model's current selection unchanged. This block runs
        // once per back stack entry; loadPaymentOptions runs on every recomposition of this destination.
        val preferredPaymentMethod = route.preferredPaymentMethod
        // CreditCard maps to CREDIT_CARD, and both Twikey and Sepa map to BANK_TRANSFER. Telco has
        // its own type. Any other non-None preference passes null.
        viewModel.selectPaymentMethodType(
            when (preferredPaymentMethod) {
                is PaymentMethod.CreditCard -> PaymentMethodType.CREDIT_CARD
                is PaymentMethod.Twikey, is PaymentMethod.Sepa -> PaymentMethodType.BANK_TRANSFER
                is PaymentMethod.Telco -> PaymentMethodType.KPN_PAY
                else -> null
            }
        )
    }
    }
    viewModel.loadPaymentOptions()
    val state = combine(
        viewModel.selectedPaymentMethodState,
        viewModel.ibanOrCardNumberState,
        viewModel.formState,
        viewModel.uiStateFlow,
    ) { selectedPaymentMethod, ibanOrCardNumber, form, uiState ->
        PaymentMethodInfo(selectedPaymentMethod, ibanOrCardNumber, form, uiState)
    }.collectAsStateWithLifecycle(PaymentMethodInfo())
    val screenModifier = Modifier.padding(contentPadding)
    val value = state.value
    val onActivate = remember(routeActions, navController, viewModel) {
        // Keyed on its three inputs, so the same action is reused across recompositions until one
        // of them changes.
        ActivatePaymentMethodAction(navController, routeActions, viewModel)
    }
    val onBottomSheetAction = remember(dialogHost) {
        // Keyed only on dialogHost, so the same action instance survives recompositions while the
        // host stays the same.
        BottomSheetAction(dialogHost, 0)
    }
    SelectedPaymentMethodScreen(
        screenModifier,
        value,
        true,
        onActivate,
        onBottomSheetAction = onBottomSheetAction,
    )
}
