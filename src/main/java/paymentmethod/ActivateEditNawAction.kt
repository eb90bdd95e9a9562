/*
 * Invoking this decodes the ActivateEditNAW route from the given back stack entry's arguments and
 * passes it to onNavigate.
 */
package paymentmethod

import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import nl.talririx.parking.domain.navigation.PaymentMethodManagementDestinations

class ActivateEditNawAction(
    private val onNavigate: (Any) -> Unit,
    private val entry: NavBackStackEntry,
) : () -> Unit {
    override fun invoke() {
        onNavigate(entry.toRoute<PaymentMethodManagementDestinations.ActivateEditNAW>())
    }
}
