package app.parking.notification

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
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

    /** The parking service holds the running and the stopped session. */
    val sessionRepository: Parking4411Service get() = parkingService

    /** Asks the main screen to open parking (the start prompt's and stopped card's tap). */
    fun openParking() {
        viewModelScope.launch { OpenParkingCoroutine().run() }
    }

    /** The stop button: stops the running session; the controller then shows it as stopped. */
    fun stopSession() {
        viewModelScope.launch { stopParkingSession() }
    }
}
