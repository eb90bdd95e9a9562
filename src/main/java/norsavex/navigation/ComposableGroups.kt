package norsavex.navigation

import android.content.Context
import androidx.navigation.NavHostController
import app.core.coroutines.launchInScope
import app.core.coroutines.navigateSafelyToRoute
import app.feature.payment.ActivationViewModel
import app.feature.payment.PaymentMethodViewModel
import app.links.openVerificationLink
import app.model.options.PaymentMethod2 as PaymentMethod
import kotlinx.coroutines.Dispatchers
import nl.talririx.parking.domain.model.Parking4411Error
import rge.tech.usuarios.R

/**
 * The credit card choice of the toll's payment settings (NorsavexPaymentScreen): as
 * [CreditCardLinkAction] does in the activation, with the settings' verified link, after which the
 * selected payment method is shown.
 */
class ComposableGroups(
    val paymentMethodViewModel: PaymentMethodViewModel,
    val context: Context,
    val navController: NavHostController,
    val viewModel: ActivationViewModel,
) : () -> Unit {
    override fun invoke() {
        paymentMethodViewModel.setSelectedPaymentMethod(PaymentMethod.CREDIT_CARD)
        val successLink = context.getString(R.string.open_norsavex_creditcard_verified_link)
        launchInScope(Dispatchers.Main) {
            openVerificationLink(context, successLink) { opened ->
                if (opened) {
                    navController.navigateSafelyToRoute(NorsavexRoute.ListRoute, null)
                } else {
                    viewModel.setError(Parking4411Error.UnknownException)
                }
            }
        }
    }
}
