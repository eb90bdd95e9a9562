/*
 * Exposes repository flows for all plates, the most recently used plate and the current customer,
 * and hands the plate repository directly to the plate actions.
 */
package app.feature.payment

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import nl.talririx.parking.domain.model.Customer
import nl.talririx.parking.domain.model.LicensePlate
import nl.talririx.parking.domain.repository.customer.CustomerRepository
import nl.talririx.parking.domain.repository.license_plate.LicensePlateRepository

class LicensePlateManagementViewModel @Inject constructor(
    val licensePlateRepository: LicensePlateRepository,
    customerRepository: CustomerRepository,
) : ViewModel() {
    @JvmField
    val allLicensePlates: Flow<List<LicensePlate>> = licensePlateRepository.getAll()
    @JvmField
    val mostRecentPlate: Flow<LicensePlate?> = licensePlateRepository.getMostRecentlyUsedLicensePlate()
    val customerFlow: Flow<Customer?> = customerRepository.get()
}
