package app.parking.notification

import android.app.Application
import androidx.lifecycle.ViewModel
import app.topnotification.ParkingNotificationController
import javax.inject.Inject
import nl.talririx.services.parking.Parking4411Service

class ParkingNotificationViewModel @Inject constructor(
    application: Application,
    private val parkingService: Parking4411Service,
) : ViewModel() {

    init {
        val notificationState = ParkingNotificationController.creator.getInstance(application).state
    }

    /**
     * Suspends for the length of the service call, so callers need a coroutine scope to use it.
     */
    suspend fun stopParkingSession() = parkingService.stopParkingSession(true)
}
