package app.feature.payment

import notification.permission.indexOfCountryCode
import nl.talririx.parking.domain.model.LicensePlate
import nl.talririx.parking.domain.model.Parking4411Error
import nl.talririx.parking.domain.model.ParkingException
import nl.talririx.parking.domain.util.LicensePlateUtil

/**
 * Adds the typed plate for the current customer and, if norsavex was requested, switches norsavex on
 * for it. Input is cleared and onDone runs unless the customer or add step fails.
 */
class AddLicensePlateAction(
    private val viewModel: LicensePlateViewModel,
    private val isNorsavexRequested: Boolean,
    private val onDone: () -> Unit,
) {
    suspend operator fun invoke() {
        val formatted = LicensePlateUtil.formatLicensePlateString(
            viewModel._licensePlateInput.value,
            viewModel._country.value.indexOfCountryCode()
        )
        // With no customer nothing is sent and an unknown error is shown instead.
        val customer = viewModel.customerState.value ?: run {
            viewModel._error.value = Parking4411Error.UnknownException
            return
        }
        val result = viewModel.licensePlateRepository.addLicensePlate(
            customer,
            LicensePlate(
                formatted,
                "",
                viewModel._country.value.indexOfCountryCode(),
                null,
            ),
            null,
        )
        if (result.isFailure) {
            viewModel._error.value = Parking4411Error.LicensePlateIsBlacklisted
            return
        }
        // Reload first, because the lookup below searches the UI state list for the new plate.
        viewModel.loadLicensePlates()
        if (isNorsavexRequested) {
            // Plates are matched case-insensitively against the freshly added one
            viewModel._uiState.value.licensePlates
                .firstOrNull { it.number.lowercase() == formatted.lowercase() }
                ?.let { plate ->
                    val tollResult = viewModel.licensePlateRepository.licensePlateToggleNorsavex(
                        plate.vehicleId,
                        true,
                    )
                    if (tollResult.isSuccess) viewModel.loadLicensePlates()
                    // A norsavex failure sets an error but still lets the input reset and onDone
                    // run. Only the two payment-method errors keep their own type.
                    tollResult.exceptionOrNull()?.let { throwable ->
                        val error = (throwable as? ParkingException)?.toError()
                        viewModel._error.value = when (error) {
                            is Parking4411Error.ANPRSubscriptionNotAllowedForPaymentMethod,
                            is Parking4411Error.PaymentMethodRequired -> error
                            else -> Parking4411Error.UnknownException
                        }
                    }
                }
        }
        viewModel._licensePlateInput.value = ""
        onDone()
    }
}
