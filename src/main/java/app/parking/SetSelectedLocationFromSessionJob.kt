/*
 * Selects on the overlay the location belonging to an active parking session, or reports
 * ACTIVE_SESSION_ERROR when no such location is found.
 */
package app.parking

import errors.OverlayError
import nl.talririx.parking.domain.model.Parking4411Session
import nl.talririx.parking.domain.repository.ParkingLocationRepository
import nl.talririx.services.parking.Parking4411Service

internal class SetSelectedLocationFromSessionJob(private val overlay: ParkingPinOverlay,

                                                 private val session: Parking4411Session) {

    suspend operator fun invoke() {



        val context = overlay.appContext



        // The service's active-session location wins; the repository is queried by the session's
        // location code only when that is null.
        val location = Parking4411Service.getInstance(context).getActiveParkingSessionLocation()

            ?: ParkingLocationRepository.getInstance(context).getParkingLocationByLocationCode(session.details?.locationCode ?: "")



        if (location == null) {

            overlay.overlayListener.onError(OverlayError.ACTIVE_SESSION_ERROR)



        } else {

            overlay.selectLocation(location)

        }

    }

}
