/*
 * Stops the given session through the repository singleton for the passed context and returns the
 * repository's result unchanged. stopCurrentParkingSession calls it on the IO dispatcher.
 */
package nl.talririx.services.parking

import android.content.Context
import nl.talririx.parking.domain.model.Parking4411Result
import nl.talririx.parking.domain.model.Parking4411Session
import nl.talririx.parking.domain.repository.ParkingRepository

suspend fun Parking4411Service.stopParkingSessionResult(
    context: Context,
    activeParkingSession: Parking4411Session
): Parking4411Result<Parking4411Session> {
    return ParkingRepository.getInstance(context).stopParkingSession(activeParkingSession)
}
