/*
 * Fetches the customer of type "easy" from the repository singleton for the service context, or
 * null.
 */
package nl.talririx.services.parking

import nl.talririx.parking.domain.model.Parking4411CustomerDto
import nl.talririx.parking.domain.repository.ParkingRepository

suspend fun Parking4411Service.getEasyCustomer(): Parking4411CustomerDto? {
    return ParkingRepository.getInstance(context).getCustomerByType("easy")
}
