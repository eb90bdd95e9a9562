/*
 * Resolves a location code to its parking location through the location repository singleton; the
 * result may be null.
 */
package nl.talririx.services.parking

import nl.talririx.parking.domain.model.Parking4411Location
import nl.talririx.parking.domain.repository.ParkingLocationRepository

suspend fun Parking4411Service.obtainParkingLocation(locationCode: String): Parking4411Location? {
    return ParkingLocationRepository.getInstance(context)
        .getParkingLocationByLocationCode(locationCode)
}
