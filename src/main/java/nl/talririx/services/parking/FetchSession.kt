/*
 * Requests one session from the parking repository by id; a null id throws NullPointerException
 * before any request.
 */
package nl.talririx.services.parking

import nl.talririx.parking.data.model.reponse.Parking4411ResponseSession
import nl.talririx.parking.domain.model.Parking4411Result

internal suspend fun Parking4411Service.fetchSession(activeSessionId: Int?): Parking4411Result<Parking4411ResponseSession?>? {
	return parkingRepository.getSession(activeSessionId!!)
}
