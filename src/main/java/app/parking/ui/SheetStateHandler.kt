package app.parking.ui

import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.State
import app.feature.payment.PaymentMethodViewModel
import ui.address.NawuiState
import app.bottomsheet.UserPinViewModel

/**
 * Same pattern as the other field handlers: the error flag and the checkmark come from separate
 * checks.
 */
private fun zipcodeChangeHandler(
    viewModel: PaymentMethodViewModel,
    uiState: State<NawuiState>
) = { zipcode: String ->
    val currentState = uiState.value
    val isValid = viewModel.isZipcodeValid(zipcode)
    viewModel.updateFormValidation(
        currentState.copy(
            zipcode = zipcode,
            zipcodeError = viewModel.zipcodeHasError(zipcode),
            zipcodeShowCheck = isValid
        )
    )
}

/**
 * Always returns true, so no sheet transition is vetoed. Only a move to Hidden triggers dismissal.
 */
private fun sheetStateHandler(
    viewModel: UserPinViewModel,
    onDismiss: () -> Unit
) = { newValue: ModalBottomSheetValue ->
                    if (newValue == ModalBottomSheetValue.Hidden) {
                        // The view model is dismissed before the caller's onDismiss runs.
                        viewModel.dismiss()
                        onDismiss()
                    }
                    true
                }
