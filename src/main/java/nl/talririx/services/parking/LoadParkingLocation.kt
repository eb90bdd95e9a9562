/*
 * Looks up a parking location by location code through ParkingLocationRepository's instance for
 * this context.
 */
package nl.talririx.services.parking

import nl.talririx.parking.domain.repository.ParkingLocationRepository

internal suspend fun Parking4411Service.loadParkingLocation(locationCode: String) = ParkingLocationRepository.getInstance(context).getParkingLocationByLocationCode(locationCode)
