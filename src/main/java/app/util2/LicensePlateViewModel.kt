/*
 * Exposes the saved license plates and the current customer as flows. The Compose plate composable
 * collects both.
 */
package app.util2

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import nl.talririx.parking.domain.repository.customer.CustomerRepository
import nl.talririx.parking.domain.repository.license_plate.LicensePlateRepository

class LicensePlateViewModel @Inject constructor(
    licensePlateRepository: LicensePlateRepository,
    customerRepository: CustomerRepository
) : ViewModel() {
    /**
     * Both flows are fetched once, when the view model is created, and every collector reuses
     * them.
     */
    val licensePlates = licensePlateRepository.getAll()
    val customer = customerRepository.get()
}
