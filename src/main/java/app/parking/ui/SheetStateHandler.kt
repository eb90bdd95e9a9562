/*
 * Holds a zip code handler that revalidates the address form, a sheet handler that dismisses on
 * hide, and SheetStateHandler, which routes a zip code by kind.
 */
package app.parking.ui

import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.State
import app.feature.payment.PaymentMethodViewModel
import ui.address.NawuiState
import app.bottomsheet.UserPinViewModel

/**
 * The error flag is isZipCodeInvalid and the check mark its negation, so exactly one of them is
 * true for any input.
 */
private fun zipcodeChangeHandler(
    viewModel: PaymentMethodViewModel,
    uiState: State<NawuiState>
) = { zipcode: String ->
    val currentState = uiState.value
    val isValid = !viewModel.isZipCodeInvalid(zipcode)
    viewModel.updateFormValidation(
        currentState.copy(
            zipcode = zipcode,
            zipCodeError = viewModel.isZipCodeInvalid(zipcode),
            zipCodeShowCheck = isValid
        )
    )
}

/**
 * Returns true for every value, so no sheet change is refused; only Hidden dismisses the view
 * model and then calls onDismiss.
 */
private fun sheetStateHandler(
    viewModel: UserPinViewModel,
    onDismiss: () -> Unit
) = { newValue: ModalBottomSheetValue ->
                    if (newValue == ModalBottomSheetValue.Hidden) {
                        viewModel.dismiss()
                        onDismiss()
                    }
                    true
                }

/**
 * The zip code field's handler as the parking EditNAW destination builds it (kind 0: [target] the
 * payment method view model, [payload] the form state).
 */
class SheetStateHandler(private val kind: Int, private val target: Any, private val payload: Any) : (String) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(zipcode: String) {
        when (kind) {
            // Any kind other than 0 does nothing; the cast to State<NawuiState> is unchecked,
            // which the suppression silences.
            0 -> zipcodeChangeHandler(target as PaymentMethodViewModel, payload as State<NawuiState>)(zipcode)
        }
    }
}
