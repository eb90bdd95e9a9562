package app.parking.ui

import android.content.Context
import androidx.navigation.NavHostController
import app.core.coroutines.launchWithContext
import app.core.links.VerifiedLinkCoroutine
import app.feature.payment.PaymentMethodViewModel
import app.model.options.PaymentMethod
import kotlinx.coroutines.Dispatchers
import rge.tech.usuarios.R

internal class CreditCardVerifiedAction(
    private val paymentViewModel: PaymentMethodViewModel,
    private val context: Context,
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        // Set before the link wait starts, so the selection stays even if the link never arrives.
        paymentViewModel.setSelectedPaymentMethod(PaymentMethod.CREDIT_CARD)

        val expectedLink = context.getString(R.string.open_parking_creditcard_verified_link)

        val onVerified = androidx.compose.foundation.text.input.internal.q(navController, 1)
        // Launched on Main because the NavController must be used from the main thread.
        launchWithContext(Dispatchers.Main, VerifiedLinkCoroutine(context, onVerified, expectedLink))
    }
}
