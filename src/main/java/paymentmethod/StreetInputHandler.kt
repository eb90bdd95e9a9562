/*
 * On each street text change, copies the current address form state with the new street, its
 * special-character error flag and its validity check mark, then passes the copy to the view model
 * for form validation.
 */
package paymentmethod

import androidx.compose.runtime.State
import app.feature.payment.PaymentMethodViewModel
import ui.address.NawuiState

class StreetInputHandler(
    private val viewModel: PaymentMethodViewModel,
    private val addressState: State<NawuiState>
) : Function1<String, Unit> {
    override fun invoke(street: String) {
        // The state is read when the call happens, so each copy starts from the latest form values
        // and not from those at construction.
        val currentState = addressState.value

        val isValidStreet = PaymentMethodViewModel.isStreetValid(street = street)

        viewModel.updateFormValidation(
            currentState.copy(
                street = street,
                streetError = viewModel.containsSpecialChar(street),
                streetShowCheck = isValidStreet
            )
        )
    }
}
