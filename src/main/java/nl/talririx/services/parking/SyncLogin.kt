package nl.talririx.services.parking

import nl.talririx.parking.domain.repository.ParkingRepository

/** Refreshes the stored 4411 customer of the signed-in user from the server. */
internal suspend fun ParkingRepository.syncLogin() {
	saveCustomerInfo(getCustomer(getCustomerNumber(), "sync_login"))
}
