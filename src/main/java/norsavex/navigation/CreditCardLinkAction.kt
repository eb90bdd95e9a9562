/*
 * Click handler for choosing credit card as the payment method. It records the selection, reads
 * the verification link text from the context, and opens that link from a coroutine on the main
 * dispatcher. The outcome of opening decides the next step: a successful open navigates to the
 * selected-payment-method screen, and a failed one puts the activation model into its
 * unknown-error state. Because the class implements () -> Unit, an instance can be passed wherever
 * a no-argument callback is expected.
 */
package norsavex.navigation

import android.content.Context
import androidx.navigation.NavHostController
import app.feature.payment.ActivationViewModel
import app.feature.payment.PaymentMethodViewModel
import kotlinx.coroutines.Dispatchers
import app.core.coroutines.launchInScope
import app.links.openVerificationLink
import app.core.coroutines.navigateSafelyToRoute
import nl.talririx.features.common4411.norsavex.navigation.NorsavexNavigationScreens
import nl.talririx.parking.domain.model.Parking4411Error
import app.model.options.PaymentMethod2 as PaymentMethod
import rge.tech.usuarios.R

public class CreditCardLinkAction(
    public val paymentMethodViewModel: PaymentMethodViewModel,
    public val context: Context,
    public val navController: NavHostController,
    public val viewModel: ActivationViewModel,
) : () -> Unit {
    public override fun invoke() {
        // The selection is recorded before the link is opened, and it stays set even if opening
        // the link fails.
        paymentMethodViewModel.setSelectedPaymentMethod(PaymentMethod.CREDIT_CARD)
        // The link text is resolved through the stored context each time the handler runs, not
        // once at construction.
        val successLink = context
            .getString(R.string.open_norsavex_creditcard_verified_link_onboarding)

        // The link opens on the main dispatcher; once it opened, the flow goes on to the selected
        // payment method, else the activation model shows the unknown-error dialog.
        launchInScope(
            Dispatchers.Main,
        ) {
            openVerificationLink(context, successLink) { opened ->
                if (opened) {
                    navController.navigateSafelyToRoute(NorsavexNavigationScreens.ActivateSelectedPaymentMethod, null)
                } else {
                    viewModel.setError(Parking4411Error.UnknownException)
                }
            }
        }
    }
}
