package norsavex.navigation

import android.content.Context
import androidx.navigation.NavHostController
import app.feature.payment.ActivationViewModel
import app.feature.payment.PaymentMethodViewModel
import kotlinx.coroutines.Dispatchers
import app.core.coroutines.launchInScope
import links.OpenLinkTask
import payment.PaymentMethod
import rge.tech.usuarios.R

public class CreditCardLinkAction(
    public val paymentMethodViewModel: PaymentMethodViewModel,
    public val context: Context,
    public val navController: NavHostController,
    public val viewModel: ActivationViewModel,
) : () -> Unit {
    public override fun invoke() {
        paymentMethodViewModel.setSelectedPaymentMethod(PaymentMethod.CREDIT_CARD)
        // Onboarding variant of the verified credit card link.
        val successLink = context
            .getString(R.string.open_norsavex_creditcard_verified_link_onboarding)

        // The link opens on the main dispatcher; its outcome goes to a result handler of kind 0
        // holding the nav controller and activation model.
        launchInScope(
            Dispatchers.Main,
            OpenLinkTask(
                context,
                NorsavexResultHandler(0, navController, viewModel),
                successLink,
                null))
    }
}
