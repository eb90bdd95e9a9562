/*
 * A zero-argument action whose behaviour is chosen by kind, with owner and state cast to whatever
 * each branch needs, so a mismatched pairing throws ClassCastException when invoked. Kind 0 flips
 * mute category 0 and copies the stored result into the view model. Kind 1 reads a payment method
 * route from a back stack entry and hands it to a callback. Any other kind opens a traffic jam
 * action for a supported country.
 */
package app.menu.compose

import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import app.menu.MenuAction
import nl.talririx.fmcore.data.enums.UserCountries
import nl.talririx.fmcore.data.model.reports.SpeedCamType
import nl.talririx.parking.domain.navigation.PaymentMethodManagementDestinations

class WarningActionLambda(
    private val kind: Int,
    private val owner: Any,
    private val state: Any,
) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> {
                val viewModel = owner as DisabledSpeedCamsViewModel
                @Suppress("UNCHECKED_CAST")
                val currentState = (state as State<DisabledSpeedCamsViewModel.DisabledSpeedCamsUIState>).value
                // The new value is negated from the UI state's speedCamsTraffic, not read back
                // from storage.
                val newValue = !currentState.speedCamsTraffic
                val app = viewModel.application

                // Category 0: store the flipped flag, then publish the stored value
                SpeedCamType.muteCategory(app, 0, newValue)

                val isTrafficMuted = SpeedCamType.isMutedCategory(app, 0)
                viewModel.speedCamsTraffic.value = isTrafficMuted
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val onPaymentMethod = owner as (Any?) -> Unit
                val paymentMethod = (state as NavBackStackEntry).toRoute<PaymentMethodManagementDestinations.PaymentMethod>()
                onPaymentMethod(paymentMethod)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val onOpenTraffic = owner as (Any?) -> Unit
                @Suppress("UNCHECKED_CAST")
                val currentState = (state as State<Number>).value
                // The Number is truncated by toInt, and unsupported ids do nothing.
                if (UserCountries.fullySupportedValues().contains(currentState.toInt())) {
                    onOpenTraffic(MenuAction.OpenTrafficJam(currentState.toInt()))
                }
            }
        }
    }
}
