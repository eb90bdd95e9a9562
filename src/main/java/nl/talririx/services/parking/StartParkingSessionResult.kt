package nl.talririx.services.parking

import nl.talririx.parking.data.model.Parking4411LicensePlateDto
import nl.talririx.parking.domain.model.Parking4411Result
import nl.talririx.parking.domain.model.Parking4411Session

/**
 * The wrapped session may be missing, so callers must check the content even when the result
 * succeeds.
 */
suspend fun Parking4411Service.startParkingSessionResult(
    parkingLocationCode: String,
    parkingLicensePlate: Parking4411LicensePlateDto,
    countryCode: String
): Parking4411Result<Parking4411Session> {
    return parkingRepository.startParkingSession(parkingLocationCode, parkingLicensePlate, countryCode, parkingRepository.getCustomerNumber())
}
