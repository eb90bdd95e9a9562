/*
 * On each first-name edit, this copies the current form state with the new name, its digit error
 * flag and its validity check, and hands the copy to the view model.
 */
package paymentmethod

import androidx.compose.runtime.State
import ui.address.NawuiState
import app.feature.payment.PaymentMethodViewModel

class FirstNameChangeHandler(
    private val viewModel: PaymentMethodViewModel,
    private val uiState: State<NawuiState>
) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.updateFormValidation(
            uiState.value.copy(
                firstName = value,
                firstNameError = PaymentMethodViewModel.Companion.firstNameHasDigit(value),
                firstNameShowCheck = PaymentMethodViewModel.Companion.isFirstNameValid(value)
            )
        )
    }
}
