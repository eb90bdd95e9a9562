/*
 * Loads the initial customer, resolves its payment method and fills the form, then starts the KPN
 * Pay check.
 */
package app.feature.payment

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class PaymentMethodUpdateAction(
    private val viewModel: PaymentMethodViewModel
) {
    suspend operator fun invoke() {
        viewModel.customerRepository.fetchInitialCustomer().getOrNull()?.let { customer ->
            viewModel.resolvePaymentMethod(customer)
            viewModel.fillFormFromCustomer(customer)
        }
        // Starts even when no customer was fetched, and invoke does not wait for it.
        viewModel.viewModelScope.launch { KpnPayAvailabilityAction(viewModel)() }
    }
}
