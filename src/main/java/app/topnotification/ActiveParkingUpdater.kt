/*
 * Turns each elapsed-time tick of hours, minutes and seconds into an ActiveParking state for its
 * one session and writes it to the controller's state.
 */
package app.topnotification

import nl.talririx.parking.domain.model.Parking4411Session

class ActiveParkingUpdater(
    val controller: ParkingNotificationController,
    val session: Parking4411Session
) : Function3<String, String, String, Unit> {
    override fun invoke(hours: String, minutes: String, seconds: String) {
        controller.state.value =
            ParkingNotificationController.NotificationState.ActiveParking(
                hours, minutes, seconds, session
            )
    }

}
