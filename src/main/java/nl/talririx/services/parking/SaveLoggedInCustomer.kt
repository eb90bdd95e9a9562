/*
 * Saves the logged-in customer's data through the repository singleton built from the service
 * context.
 */
package nl.talririx.services.parking

import nl.talririx.parking.domain.model.Parking4411CustomerDto
import nl.talririx.parking.domain.repository.ParkingRepository

suspend fun Parking4411Service.updateLoggedInCustomerInfo(result: Parking4411CustomerDto) {
    ParkingRepository.getInstance(context).saveCustomerInfo(result)
}
