/*
 * Holds one of two actions until it is invoked, and kind decides how payload and holder are read.
 * Kind 0 decodes the ActivateSelectedPaymentMethod route from a NavBackStackEntry and hands it to
 * the payload callback. Any other kind writes an ActivityEvent into a MutableState.
 */
package paymentmethod

import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import app.main.ui.logDebug
import app.logging.LogTags
import app.navigation2.ActivityEvents
import nl.talririx.parking.domain.navigation.PaymentMethodManagementDestinations

class DeferredAction(
    private val kind: Int,
    private val payload: Any,
    private val holder: Any
) : Function0<Unit> {

    override operator fun invoke() {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val onAction = payload as (PaymentMethodManagementDestinations.ActivateSelectedPaymentMethod) -> Unit

                val backStackEntry = holder as NavBackStackEntry

                // toRoute builds the route object from the arguments stored in the back stack
                // entry.
                val result: PaymentMethodManagementDestinations.ActivateSelectedPaymentMethod = backStackEntry.toRoute()
                onAction(result)
            }
            else -> {
                val event = payload as ActivityEvents.ActivityEvent

                @Suppress("UNCHECKED_CAST")
                val state = holder as MutableState<ActivityEvents.ActivityEvent?>
                // Only log and store the event when it differs from the current one
                if (state.value != event) {
                    LogTags.defaultLog.debug(event.toString())
                    state.value = event
                }
            }
        }
    }
}
