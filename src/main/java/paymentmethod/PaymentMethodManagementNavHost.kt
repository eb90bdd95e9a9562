package paymentmethod

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.feature.payment.PaymentMethodViewModel
import nl.talririx.parking.domain.navigation.PaymentMethodManagementDestinations

@Composable
fun PaymentMethodManagementNavHost(
    modifier: Modifier,
    navController: NavHostController,
    onNavigationDestinationChanged: (PaymentMethodManagementDestinations) -> Unit,
    onDismiss: () -> Unit,
    startDestination: PaymentMethodManagementDestinations?,
) {
    // This single instance is handed to the graph builder, so every screen in the graph shares it.
    val viewModel: PaymentMethodViewModel = hiltViewModel()
    // A non-null startDestination argument always wins. Otherwise a non-null payment method starts
    // at SelectedPaymentMethod, and null starts at PaymentMethod. The value is followed only while
    // the first screen is the only one shown, so a later change resets no progress.
    val selectedPaymentMethod = viewModel.paymentMethod.collectAsStateWithLifecycle()
    /**
     * If the user has already selected a payment method, we want to show them the selected payment method screen.
     * Otherwise, we show them the payment method screen so they go trough the onboarding flow for debiting.
     */
    NavHost(
        navController = navController,
        startDestination = remember(startDestination, selectedPaymentMethod.value != null && navController.previousBackStackEntry == null) {
            startDestination
                ?: selectedPaymentMethod.value?.let { PaymentMethodManagementDestinations.SelectedPaymentMethod }
                ?: PaymentMethodManagementDestinations.PaymentMethod
        },
        modifier = modifier,
        builder = PaymentMethodNavGraph(
            model = viewModel,
            navController = navController,
            onDestinationChanged = onNavigationDestinationChanged,
            onDismiss = onDismiss
        )
    )
}
