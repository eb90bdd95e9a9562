/*
 * Turns edits of the place field into form-validation updates: each new place is copied into the
 * current NawuiState, and its digit error and check flag are recomputed.
 */
package app.parking.ui

import ui.address.NawuiState
import androidx.compose.runtime.State
import app.feature.payment.PaymentMethodViewModel

private fun PlaceChangeHandler(ctx: Int, paymentMethod: State<NawuiState>, viewModel: PaymentMethodViewModel) = { place: String ->
    val state = paymentMethod.value

    viewModel.updateFormValidation(
        state.copy(
            place = place,
            placeError = PaymentMethodViewModel.cityHasDigit(place),
            streetShowCheck = PaymentMethodViewModel.isCityValid(place)
        )
    )
}

/** The place field's handler as the parking EditNAW destination builds it. */
class PlaceChangeHandler(
    private val viewModel: PaymentMethodViewModel,
    private val formState: State<NawuiState>,
) : (String) -> Unit {
    /**
     * Passes formState itself, so its value is read at call time and each edit starts from the
     * latest state rather than a snapshot.
     */
    override fun invoke(place: String) = PlaceChangeHandler(0, formState, viewModel)(place)
}
