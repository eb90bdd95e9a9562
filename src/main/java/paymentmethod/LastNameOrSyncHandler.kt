/*
 * Serves two callbacks, chosen by mode. Mode 0 validates a last-name edit into the form state, the
 * same way as for the first name. Any other mode takes a Boolean result, syncs the account's user
 * when it is true, and then runs a callback.
 */
package paymentmethod

import androidx.compose.runtime.State
import app.account2.AccountManager
import ui.address.NawuiState
import app.feature.payment.PaymentMethodViewModel
import app.vehicle.VehicleProfileStore

class LastNameOrSyncHandler(
    private val mode: Int,
    private val first: Any?,
    private val second: Any?,
) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (mode) {
            0 -> {
                val viewModel = first as PaymentMethodViewModel
                // Mode 0 needs first to be the view model and second the form state; a wrong type
                // throws ClassCastException.
                val uiState = second as State<NawuiState>
                val value = arg as String
                viewModel.updateFormValidation(
                    uiState.value.copy(
                        lastName = value,
                        lastNameError = PaymentMethodViewModel.lastNameHasDigit(value),
                        lastNameShowCheck = PaymentMethodViewModel.isLastNameValid(value)
                    )
                )
            }
            else -> {
                val accountManager = first as AccountManager
                val callback = second as () -> Unit
                // On true, and only when a user exists, statistics are synced and the vehicle
                // profile type is set from the stored current profile.
                if (arg as Boolean) {
                    accountManager.user?.let {
                        it.syncStatistics(
                            accountManager.context,
                            true
                        )
                    }
                    accountManager.user?.setVehicleProfileType(
                        VehicleProfileStore.getInstance(
                            accountManager.context
                        ).currentProfile
                    )
                }
                // Runs for both true and false.
                callback()
            }
        }
    }
}
