/*
 * Fetches the current customer from the repository, using the stored customer number to look it
 * up.
 */
package app.feature.payment

import nl.talririx.parking.domain.model.Customer

class CustomerFetchAction(
    private val viewModel: PaymentMethodViewModel
) {
    suspend operator fun invoke(): Result<Customer> {
        viewModel._uiState.value = viewModel.uiState.value.copy(isLoadingPaymentMethod = true)
        // A missing customer number returns an IllegalStateException failure without fetching, and
        // the loading flag set above stays as it is.
        val customerNumber = viewModel.customerRepository.getCustomerNumber()
            ?: return Result.failure(IllegalStateException("No customer number"))
        return viewModel.customerRepository.fetchCustomer(customerNumber)
    }
}
