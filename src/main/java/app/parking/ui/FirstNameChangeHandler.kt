/*
 * Builds the first-name input callback: each new value is copied into the current form state and
 * handed to updateFormValidation.
 */
package app.parking.ui

import androidx.compose.runtime.State
import app.feature.payment.PaymentMethodViewModel
import ui.address.NawuiState

/**
 * The error flag comes from firstNameHasDigit and the check mark from isFirstNameValid, so the two
 * are set independently.
 */
private fun firstNameChangeHandler(
    viewModel: PaymentMethodViewModel,
    uiState: State<NawuiState>
) = { firstName: String ->
    val currentState = uiState.value
    val isValid = viewModel.isFirstNameValid(firstName)
    viewModel.updateFormValidation(
        currentState.copy(
            firstName = firstName,
            firstNameError = viewModel.firstNameHasDigit(firstName),
            // Show checkmark when valid
            firstNameShowCheck = isValid
        )
    )
}
