/*
 * Reacts to the outcome of an Android Auto request to start parking. Success shows a long car
 * toast, and failure reopens the start alert with the same plate and location. In either case a
 * message chosen by the retry flag goes to the parking log. The file-private logInfo helper writes
 * each message to the matching app logger and to the crash reporter's log.
 */
package app.car.parking

import androidx.car.app.CarToast
import app.log2.AppLog as AppLogger
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.log2.AppLog as ErrorLogger
import app.log2.AppLog as Loggers
import app.logtype.LogType
import nl.talririx.parking.data.model.Parking4411LicensePlateDto
import nl.talririx.parking.domain.model.Parking4411Location
import nl.talririx.services.car.BaseCarAppService
import org.slf4j.Logger
import rge.tech.usuarios.R

class ParkingStartResultHandler(
    val carService: BaseCarAppService,
    val retry: Boolean,
    val licensePlate: Parking4411LicensePlateDto,
    val parkingLocation: Parking4411Location,
) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        if (success) {
            CarToast.makeText(carService.myCarContext, R.string.aa_parking_action_started, CarToast.LENGTH_LONG).show()
            if (retry) {
                logInfo(LogType.PARKING, "[Android Auto] User started a parking session with Android Auto after retrying.")
            } else {
                logInfo(LogType.PARKING, "[Android Auto] User started a parking session with Android Auto.")
            }
        } else {
            // The plate and location captured at construction are passed back, so the alert can
            // offer the same session again.
            carService.showParkingStartAlert(licensePlate, parkingLocation, true)
            if (retry) {
                logInfo(LogType.PARKING, "[Android Auto] User failed to start a parking session with Android Auto after a retry.")
            } else {
                logInfo(LogType.PARKING, "[Android Auto] User failed to start a parking session with Android Auto. Giving the user the possibility to retry.")
            }
        }
    }
}

/** Writes [message] to the logger of [logType] and to the crash reporter's log. */
private fun logInfo(logType: LogType, message: String) {
    AppLogger.ensureInitialized()
    // The when covers every LogType listed here. A null logger only skips the local write, and the
    // crash reporter still receives the message.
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
    logger?.info(message)
    try {
        // FirebaseCrashlytics.getInstance throws IllegalStateException when Firebase has not been
        // initialized. That failure is logged and swallowed, so reporting does not break the
        // callback.
        FirebaseCrashlytics.getInstance().log(message)
    } catch (e: IllegalStateException) {
        ErrorLogger.logException("Exception logging to firebase crashlytics", e)
    }
}
