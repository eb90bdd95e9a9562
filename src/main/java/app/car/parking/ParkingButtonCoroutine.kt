/*
 * Handles a parking-button tap for a zone by loading that zone's parking locations, ordering them
 * nearest-first when a cached position exists and keeping one per b2c code. A single result is
 * selected directly through the service, several are pushed as a grid screen whose choice calls
 * the same service callback, and none sends the screen stack back to its root. Screen work runs on
 * the main dispatcher, and the outcome is then logged to the parking logger and Crashlytics.
 */
package app.car.parking

import androidx.car.app.CarContext
import androidx.car.app.ScreenManager
import app.log2.AppLog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.log2.AppLog as ErrorLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.config2.LocationCache
import app.log2.AppLog as Loggers
import app.logtype.LogType
import nl.talririx.parking.domain.model.Parking4411Zone
import nl.talririx.parking.domain.repository.ParkingLocationRepository
import nl.talririx.services.car.BaseCarAppService
import org.slf4j.Logger
import app.car.screens.ParkingGridScreen

suspend fun parkingButtonCoroutine(service: BaseCarAppService, zone: Parking4411Zone) {
    // Sort the zone's locations by distance to the last known location and keep one per b2c code
    val lastLocation      = LocationCache.lastLocation
    val repository        = ParkingLocationRepository.getInstance(service.myCarContext)
    val parkingLocations  = repository.getParkingLocationsForZone(zone)
    // Without a cached position the repository's order is kept unchanged.
    val sortedLocations   = if(lastLocation != null) parkingLocations.sortedWith(DistanceComparator(lastLocation)) else parkingLocations
    // distinctBy keeps the first element per code, so after sorting the nearest location of each
    // code wins, e.g. A(200 m), B(50 m), A(80 m) sorts to B, A(80 m), A(200 m) and reduces to B,
    // A(80 m).
    val finalLocationList = sortedLocations.distinctBy { it.b2c_code }

    val messageToLog: String
    if (finalLocationList.isNotEmpty()) {
        messageToLog = "[Android Auto] Parking button tapped on Android Auto while in a parking zone."

        // ScreenManager calls run on Dispatchers.Main, and execution returns to the caller's
        // dispatcher for the logging below.
        withContext(Dispatchers.Main) {
            // A single location is selected directly, several are shown in a grid
            if (finalLocationList.size == 1) {
                val singleLocation = finalLocationList.first()
                service.onParkingLocationSelected(singleLocation)
            }
            else {
                val screenManager = service.myCarContext.getCarService(CarContext.SCREEN_SERVICE) as ScreenManager
                // Picking a tile calls onParkingLocationSelected, exactly like the single-location
                // branch.
                screenManager.push(ParkingGridScreen(service.myCarContext, ArrayList(finalLocationList), service::onParkingLocationSelected))
            }
        }
    }
    else {
        messageToLog = "[Android Auto] No locations were available for zone ${zone.partner_zone_code}."
        // Pop back to the root screen
        withContext(Dispatchers.Main) {
            val screenManager = service.myCarContext.getCarService(CarContext.SCREEN_SERVICE) as ScreenManager
            screenManager.popTo("ROOT")
        }
    }

    // Ensures AppLog's loggers are set up before one is read below.
    AppLog.ensureInitialized()
    val logType = LogType.PARKING
    // logType is fixed to PARKING, so this always yields parkingLogger; the result is nullable, so
    // info runs only when a logger exists.
    val logger: Logger? = when (logType) {
        LogType.DEFAULT -> Loggers.defaultLogger
        LogType.NAVIGATION -> Loggers.navigationLogger
        LogType.CITS -> Loggers.citsLogger
        LogType.WDW -> Loggers.wdwLogger
        LogType.DATA_USAGE -> Loggers.dataUsageLogger
        LogType.NOTIFICATION -> Loggers.notificationLogger
        LogType.TALRIRIX_DEVICE -> Loggers.deviceLogger
        LogType.LOCATION_UPDATES -> Loggers.locationUpdatesLogger
        LogType.PARKING -> Loggers.parkingLogger
        LogType.WHATS_NEW -> Loggers.whatsNewLogger
        LogType.MEMORY -> Loggers.memoryLogger
        LogType.AUTOSTART -> Loggers.autostartLogger
        LogType.REPORTS_AHEAD -> Loggers.reportsAheadLogger
    }
    logger?.info(messageToLog)
    // Crashlytics getInstance throws IllegalStateException when Firebase is not initialized; that
    // is caught and logged so the tap handling still completes.
    try {
        FirebaseCrashlytics.getInstance().log(messageToLog)
    } catch (e: IllegalStateException) {
        ErrorLog.logException("Exception logging to firebase crashlytics", e)
    }
}
