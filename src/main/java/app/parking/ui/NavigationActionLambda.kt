/*
 * Runs one of two click actions from untyped captured values, whose real types depend on the
 * selector and are recovered with unchecked casts.
 */
package app.parking.ui

import android.content.Context
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import app.core.coroutines.launchInScope
import app.feature.payment.PaymentMethodViewModel
import app.links.openVerificationLink
import app.model.options.PaymentMethod2
import app.parking.ParkingCallback
import app.settings.navigation.NavItem
import kotlinx.coroutines.Dispatchers
import rge.tech.usuarios.R

// The selector picks the action: 0 opens the credit card verification link, anything else
// selects the contacts item or runs the fallback depending on the state.
class NavigationActionLambda(
    private val first: Any?,
    private val second: Any?,
    private val selector: Int,
    private val third: Any?
) : Function0<Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (selector) {
            0 -> {
                // With selector 0 the values must be the payment view model, a Context and a
                // NavHostController, in that order, or the casts throw ClassCastException.
                val paymentMethodViewModel = first as PaymentMethodViewModel
                val context = second as Context
                val navController = third as NavHostController

                // The credit card choice is stored before the verification link is launched.
                paymentMethodViewModel.setSelectedPaymentMethod(PaymentMethod2.CREDIT_CARD)
                val creditcardVerifiedLink = context.getString(R.string.open_parking_creditcard_verified_link_onboarding)
                val onSelected = ParkingCallback(navController, 1)
                // The link opens in a coroutine on the main dispatcher and is handed the
                // navigation callback built above.
                launchInScope(Dispatchers.Main) {
                    openVerificationLink(context, creditcardVerifiedLink, onSelected)
                }
            }
            else -> {
                val onSelect = first as (NavItem.Advanced.Contacts) -> Unit
                val fallback = second as () -> Unit
                // Otherwise the third value is read as a boolean state: true selects the contacts
                // item and false runs the fallback.
                if ((third as State<Boolean>).value) {
                    onSelect(NavItem.Advanced.Contacts.INSTANCE)
                } else {
                    fallback()
                }
            }
        }
    }
}
