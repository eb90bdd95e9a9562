/*
 * Shows the selected payment method screen for a back stack entry. It reports the entry's route as
 * the current destination and preselects the payment method named in the route once per entry. It
 * also keeps the user's payment method refreshing and renders a combined view of the view model's
 * selection, method, IBAN or card number, and expiry. Tapping the screen's button goes to the
 * payment method chooser and stops the refresh.
 */
package paymentmethod

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import app.menu.compose.TaggedLambda
import app.core.coroutines.navigateSafelyToRoute
import app.feature.payment.PaymentMethodViewModel
import app.checkout.PaymentMethodInfo
import app.checkout.SelectedPaymentMethodScreen
import app.model.options.PaymentMethod2
import kotlinx.coroutines.flow.combine
import nl.talririx.parking.domain.navigation.PaymentMethodManagementDestinations

@Composable
fun AnimatedContentScope.PaymentMethodManagementGraphContent(
    entry: NavBackStackEntry,
    onNavigationDestinationChanged: (PaymentMethodManagementDestinations) -> Unit,
    viewModel: PaymentMethodViewModel,
    navController: NavHostController
) {
    // SideEffect runs after every successful composition, so the parent is told the destination
    // each time this screen recomposes.
    SideEffect {
        onNavigationDestinationChanged(entry.toRoute<PaymentMethodManagementDestinations.SelectedPaymentMethod>())
    }
    val screenArgs = entry.toRoute<PaymentMethodManagementDestinations.SelectedPaymentMethod>()

    LaunchedEffect(entry) {
    if (screenArgs.preferredPaymentMethod != nl.talririx.parking.domain.model.PaymentMethod.None) {
        // Twikey and Sepa both map to BANK_TRANSFER; any other subtype sets null.
        val method = when (screenArgs.preferredPaymentMethod) {
            is nl.talririx.parking.domain.model.PaymentMethod.Twikey -> PaymentMethod2.BANK_TRANSFER
            is nl.talririx.parking.domain.model.PaymentMethod.CreditCard -> PaymentMethod2.CREDIT_CARD
            is nl.talririx.parking.domain.model.PaymentMethod.Sepa -> PaymentMethod2.BANK_TRANSFER
            is nl.talririx.parking.domain.model.PaymentMethod.Telco -> PaymentMethod2.KPN_PAY
            else -> null
        }
        // This runs once per back stack entry; the refresh below runs during composition and
        // repeats on every recomposition.
        viewModel.setSelectedPaymentMethod(method)
    }
    }

    viewModel.refreshUserPaymentMethodAsLongAsNeeded()
    // combine emits only after all four flows have emitted, so the screen shows an empty
    // PaymentMethodInfo until then.
    val selectedPaymentMethod =
        combine(
            viewModel.selectedPaymentMethod,
            viewModel.paymentMethod,
            viewModel.ibanOrCardNumber,
            viewModel.expiry
        ) { selected, method, ibanOrCardNumber, expiry ->
            PaymentMethodInfo(selected, method, ibanOrCardNumber, expiry)
        }.collectAsStateWithLifecycle(
            initialValue = PaymentMethodInfo()
        )
    // The refresh started during composition is cancelled when the user leaves for the payment
    // method chooser.
    SelectedPaymentMethodScreen(
        paymentMethodInfo = selectedPaymentMethod.value,
        showNextButton = false,
        onClick = {
            navController.navigateSafelyToRoute(PaymentMethodManagementDestinations.PaymentMethod)
            viewModel.cancelRefreshJob()
        },
        onUserIsScrolling = TaggedLambda(
            kind = 1,
        )
    )
}
