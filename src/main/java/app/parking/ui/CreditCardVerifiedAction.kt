/*
 * Runs when invoked with no arguments: it marks credit card as the selected payment method, then
 * on the main dispatcher opens the verification link taken from string resources and passes a
 * callback that decides whether to navigate afterward.
 */
package app.parking.ui

import android.content.Context
import androidx.navigation.NavHostController
import app.core.coroutines.launchInScope
import app.core.coroutines.navigateSafelyToRoute
import app.links.openVerificationLink
import app.feature.payment.PaymentMethodViewModel
import app.model.options.PaymentMethod2 as PaymentMethod
import nl.talririx.parking.domain.navigation.ParkingSubDestinations
import kotlinx.coroutines.Dispatchers
import rge.tech.usuarios.R

internal class CreditCardVerifiedAction(
    private val paymentViewModel: PaymentMethodViewModel,
    private val context: Context,
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        paymentViewModel.setSelectedPaymentMethod(PaymentMethod.CREDIT_CARD)

        val expectedLink = context.getString(R.string.open_parking_creditcard_verified_link)

        // Navigates to the selected-payment-method screen only when the result is true; false does
        // nothing.
        val onVerified = { verified: Boolean -> if (verified) navController.navigateSafelyToRoute(ParkingSubDestinations.SelectedPaymentMethod, null) }
        launchInScope(Dispatchers.Main) { openVerificationLink(context, expectedLink, onVerified) }
    }
}
