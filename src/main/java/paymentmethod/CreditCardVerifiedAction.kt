/*
 * Invoking this marks credit card as the selected payment method. It then opens the credit-card
 * verification link and returns to the selected payment method screen once verification succeeds.
 */
package paymentmethod

import android.content.Context
import androidx.navigation.NavHostController
import app.links.openVerificationLink
import app.core.coroutines.navigateSafelyToRoute
import nl.talririx.parking.domain.navigation.PaymentMethodManagementDestinations
import app.core.coroutines.launchInScope
import app.feature.payment.PaymentMethodViewModel
import app.model.options.PaymentMethod2
import kotlinx.coroutines.Dispatchers
import rge.tech.usuarios.R

class CreditCardVerifiedAction(
    private val viewModel: PaymentMethodViewModel,
    private val context: Context,
    private val navController: NavHostController,
) : () -> Unit {

    override fun invoke() {
        viewModel.setSelectedPaymentMethod(
            PaymentMethod2.CREDIT_CARD,
        )
        val redirectUrl = context.getString(R.string.open_parking_creditcard_verified_link)
        // Navigation happens only on a true result; a false result leaves the back stack as it is.
        val onVerified = { verified: Boolean -> if (verified) navController.navigateSafelyToRoute(PaymentMethodManagementDestinations.SelectedPaymentMethod, null) }
        // The link is opened from a coroutine on the main dispatcher.
        launchInScope(
            Dispatchers.Main,
        ) {
            openVerificationLink(
                context = context,
                onResult = onVerified,
                link = redirectUrl,
            )
        }
    }
}
