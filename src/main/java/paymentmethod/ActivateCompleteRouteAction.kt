/*
 * Turns a back-stack entry into a no-argument callback: each invoke decodes the entry as the
 * ActivateComplete route and passes that route to onDismiss.
 */
package paymentmethod

import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import nl.talririx.parking.domain.navigation.PaymentMethodManagementDestinations

class ActivateCompleteRouteAction(
    val onDismiss: (PaymentMethodManagementDestinations.ActivateComplete) -> Unit,
    val backStackEntry: NavBackStackEntry,
) : () -> Unit {
    override fun invoke() {
        val route = backStackEntry.toRoute<PaymentMethodManagementDestinations.ActivateComplete>()
        onDismiss(route)
    }
}
